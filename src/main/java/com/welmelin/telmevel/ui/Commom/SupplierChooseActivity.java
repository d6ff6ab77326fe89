/*
 * Shows a searchable, pageable list of beneficiary entries and returns the tapped one to the
 * caller as the "CHOOSE_ITEM" extra with RESULT_OK. Setup first asks the server for a parameter
 * value. Its reply decides whether the add button and the manage title action show and which of
 * two list endpoints later loads use, and it then triggers the first load. Every load sends the
 * search box text and the shared pageIndex: getData resets pageIndex to 1 and the list is
 * replaced, loadMore advances it and the page is appended, and a failed later page steps it back.
 * A ResultOkEvent from the event bus reloads from page one.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BeneficiaryEntity;
import com.welmelin.telmevel.entity.BeneficiaryListEntity;
import com.welmelin.telmevel.event.ResultOkEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.SupplierChooseAdapter;
import com.welmelin.telmevel.ui.my.financialsetting.AddOrUpdateSupplierActivity;
import com.welmelin.telmevel.ui.my.financialsetting.AddSupplierActivity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.EmptyView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择供应商
 */
public class SupplierChooseActivity extends BaseActivity {


    /**
     * These five view fields are assigned by SupplierChooseActivity_ViewBinding from layout ids
     * and set back to null by its unbind.
     */
    Button btnAdd;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    EditText etSeachInput;
    ImageView ivDelete;

    private SupplierChooseAdapter adapter;
    /**
     * The adapter is built on this same list, so the network callbacks change it in place and then
     * call notifyDataSetChanged; the item click also reads it by position.
     */
    private List<BeneficiaryEntity> lists;//数据源
    /**
     * 1-based page number sent with each request, together with a fixed page size of 20.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Copied from each list response and passed to AddSupplierActivity when the add button is
     * clicked; it stays 0 until a response arrives.
     */
    private int suppCodeIsSystem;
    /**
     * Integer form of the caller's id extra, passed to the adapter in initData.
     */
    private int taskId;
    /**
     * Set from the parameter request: 0 hides adding and managing, 2 loads through
     * getFBeneficiaryByUserId, and any other value uses getFBeneficiary. Until that reply arrives
     * it is 0.
     */
    private int paramValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate, so taskId is already set for anything the
        // superclass call runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("ID");
        }
        super.onCreate(savedInstanceState);
    }

    public static void launch(Context activity, String id, int taskId) {

        Bundle bundle = new Bundle();
        // The id string goes through StringUtil.getIntString and Integer.valueOf and is stored
        // under "ID", the key onCreate reads back into taskId.
        bundle.putInt("ID", Integer.valueOf(StringUtil.getIntString(id)));
        Intent intent = new Intent(activity, SupplierChooseActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    /**
     * Same extras as launch, but started for a result, so the caller receives the chosen entry in
     * onActivityResult.
     */
    public static void launchForResult(Activity activity, String id, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", Integer.valueOf(StringUtil.getIntString(id)));
        Intent intent = new Intent(activity, SupplierChooseActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzegongyingshang));
        titleBar.setRightTextView(getString(R.string.guanli));
        // The manage action starts hidden; the parameter reply shows it only when paramValue is
        // nonzero.
        titleBar.setGoneRightView();
        titleBar.setRigthViewClickListner(v -> {
            AddOrUpdateSupplierActivity.launch(this, 1);
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_supplier_choose);
        findViewById(R.id.back).setVisibility(View.GONE);
        etSeachInput.setHint(getString(R.string.search));

        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 搜索内容
     */
    private void getData() {
        // A fresh search always restarts at page 1, which makes the success callback clear the
        // list instead of appending to it.
        this.pageIndex = 1;
        if (this.paramValue == 2) {
            getBeneficiaryByUserId();
        } else {
            getBeneficiary();
        }
    }

    /**
     * load更多
     */
    private void loadMore() {
        // Advanced before the request; onErro steps it back if this page fails, so the next
        // attempt asks for the same page again.
        pageIndex++;
        if (this.paramValue == 2) {
            getBeneficiaryByUserId();
        } else {
            getBeneficiary();
        }
    }

    @Override
    public void initData() {
        lists = new ArrayList<>();

        adapter = new SupplierChooseAdapter(lists, taskId);
        rvDatas.setAdapter(adapter);
        adapter.bindToRecyclerView(rvDatas);
        // Its onSuccess sets paramValue and then calls getData, so loads after it use the right
        // endpoint.
        getBeneficiaryParamValue();
    }

    @Override
    public void initListener() {

        btnAdd.setOnClickListener(this);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // lists.get(position) is the same object the adapter shows in that row.
            intent.putExtra("CHOOSE_ITEM", lists.get(position));
            setResult(RESULT_OK, intent);
            finish();
            collapseSoftInputMethod();
        });

        ivDelete.setOnClickListener(this);
        etSeachInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only toggles the clear icon. Emptying the box also reloads the unfiltered
                // first page, while a non-empty query waits for the search key.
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
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Either the keyboard's search action or a hardware Enter key runs the query;
                // returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getData();
                    return true;
                }
                return false;
            }
        });

        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // autoRefresh fires onRefresh, so this also starts a getData load, using the endpoint
        // chosen by the current paramValue.
        srlLayout.autoRefresh();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                AddSupplierActivity.launch(this, suppCodeIsSystem);

                break;
            case R.id.iv_delete:
                // Emptying the box makes afterTextChanged hide this icon and call getData.
                etSeachInput.setText("");


                getData();
                break;
        }
    }

    /**
     * Runs on the main thread for each ResultOkEvent posted to the bus and reloads page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultOk(ResultOkEvent event) {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getBeneficiaryParamValue() {
        NetAPI.getFBeneficiaryParamValue(new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String str) {
                // StringUtil.getInt turns the reply into paramValue; the branch below shows the
                // add button and the manage action for any nonzero value.
                paramValue = StringUtil.getInt(str);

                if (paramValue != 0) {
                    titleBar.setVisiableRightView();
                    btnAdd.setVisibility(View.VISIBLE);
                } else {
                    titleBar.setGoneRightView();
                    btnAdd.setVisibility(View.GONE);
                }
                // Reloads page one now that paramValue selects the endpoint.
                getData();
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    private void getBeneficiary() {

        NetAPI.getFBeneficiary(etSeachInput.getText().toString(), pageIndex, pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String str) {

                // An empty reply leaves the list and the page count unchanged.
                if (StringUtil.getInstance().isNullStr(str)) {
                    return;
                }
                BeneficiaryListEntity entity = new Gson().fromJson(str, BeneficiaryListEntity.class);

                suppCodeIsSystem = entity.getSuppCodeIsSystem();

                // Load-more stays enabled while pages remain: with totalPages 3, pages 1 and 2
                // enable it and page 3 disables it.
                if (srlLayout != null)
                    srlLayout.setEnableLoadMore(pageIndex < entity.getTotalPages());
                // Page 1 replaces the list contents; later pages are appended after the existing
                // rows.
                if (pageIndex == 1) {
                    lists.clear();
                }
                lists.addAll(entity.getItems());

                // The empty view is attached only when the combined list has no rows.
                if (lists == null || lists.size() == 0)
                    adapter.setEmptyView(new EmptyView(SupplierChooseActivity.this));
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(erro);
                // Only loadMore can raise pageIndex above 1, so undoing it makes the next scroll
                // retry that page; page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void complite() {
                // Both indicators are stopped because the request may have come from either a
                // refresh or a load-more.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }
        }, TAG);
    }

    /**
     * Same flow as getBeneficiary, against getFBeneficiaryByUserId; chosen when paramValue is 2.
     */
    private void getBeneficiaryByUserId() {

        NetAPI.getFBeneficiaryByUserId(etSeachInput.getText().toString(), pageIndex, pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String str) {

                if (StringUtil.getInstance().isNullStr(str)) {
                    return;
                }
                BeneficiaryListEntity entity = new Gson().fromJson(str, BeneficiaryListEntity.class);

                suppCodeIsSystem = entity.getSuppCodeIsSystem();

                srlLayout.setEnableLoadMore(pageIndex < entity.getTotalPages());
                if (pageIndex == 1) {
                    lists.clear();
                }
                lists.addAll(entity.getItems());

                if (lists == null || lists.size() == 0)
                    adapter.setEmptyView(new EmptyView(SupplierChooseActivity.this));
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(erro);
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void complite() {
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }
        }, TAG);
    }

    /**
     * Deletes one entry by id, showing a progress dialog from start to complite and a toast for
     * the outcome; the list itself is not reloaded here.
     */
    private void deletebeneficiary(String id) {
        NetAPI.deleteFBeneficiary(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {
                showProgress();
            }

            @Override
            public void onSuccess(String str) {
                TostUtil.show(getString(R.string.del_success));
            }

            @Override
            public void onErro(String erro, Exception e) {
                TostUtil.show(getString(R.string.failed));
            }

            @Override
            public void complite() {
                dissmisProgress();
            }
        }, TAG);
    }
}

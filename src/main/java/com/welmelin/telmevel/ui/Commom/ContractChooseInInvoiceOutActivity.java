/*
 * Lets the user pick one contract from a paged, searchable server list and hands the pick back
 * through EventBus. launchForResult packs the adapter key, a list type and optionally a flow code
 * into extras that onCreate reads. Every request goes through NetAPI.getContractListV3 with the
 * current search text and one shared callback, which replaces or extends the list depending on
 * pageIndex. getData restarts at page 1 for refresh, search and clear, getMoreData advances one
 * page, and tapping a row posts that entity and closes the screen.
 */
package com.welmelin.telmevel.ui.Commom;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Descriptions:开具销票合同
 *
 */

public class ContractChooseInInvoiceOutActivity extends BaseActivity {
    public static String NO = "NO";
    /**
     * These view fields are assigned by ContractChooseInInvoiceOutActivity_ViewBinding, not in
     * this class.
     */
    RecyclerView rvContract;
    SmartRefreshLayout srlLayout;
    EditText etSeachInput;
    ImageView ivDelete;
    ImageView back;

    private ContractChooseInInvoiceOutAdapter adapter;
    private List<ContractInvoiceEntity> list;
    /**
     * Last requested page, starting at 1; the shared callback reads it to decide between replacing
     * and appending.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private String no;
    private OkHttpHelper.DefaultCallBack callBack;
    /**
     * Null when the overload without a flow code was used; formListType is 0 if its extra is
     * absent, as with Bundle.getInt.
     */
    private String flowCode;
    private int formListType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so these fields already hold their values when the
        // base class setup runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            no = bundle.getString(NO);
            flowCode=bundle.getString("FlowCode");
            formListType=bundle.getInt("ChooseListType");
        }
        super.onCreate(savedInstanceState);
    }

    public static void launchForResult(BaseActivity context, int id, String no, int requestCode){
        Bundle bundle = new Bundle();
        bundle.putString(NO, no);
        bundle.putInt("ChooseListType", id);
        context.startActivityForResult(ContractChooseInInvoiceOutActivity.class,bundle,requestCode);

    };
    public static void launchForResult(BaseActivity context, int id, String no,String flowCode, int requestCode){
        Bundle bundle = new Bundle();
        bundle.putString(NO, no);
        bundle.putString("FlowCode", flowCode);
        bundle.putInt("ChooseListType", id);
        context.startActivityForResult(ContractChooseInInvoiceOutActivity.class,bundle,requestCode);

    };

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzehetong));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_contract_choose_in_invoice_out);
        ivDelete.setVisibility(View.GONE);
        etSeachInput.setHint(R.string.hetongmingcheng);
        back.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // The adapter receives the same list instance that the callback fills and later passes to
        // setNewData.
        adapter=new ContractChooseInInvoiceOutAdapter(R.layout.item_contract_invoice,list,no);
        rvContract.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvContract.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider));
        rvContract.setAdapter(adapter);
        adapter.bindToRecyclerView(rvContract);
        callBack =  new OkHttpHelper.DefaultCallBack() {

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                MainLoadEntity<ContractInvoiceEntity> mainLoadEntity= gson.fromJson(result,  new TypeToken<MainLoadEntity<ContractInvoiceEntity>>(){}.getType());
                // Page 1 means a refresh or new search, so old rows are dropped before the new
                // ones are appended.
                if (pageIndex == 1) {
                    list.clear();
                }
                // Load-more stays on only while pages remain: with 3 total pages, pageIndex 2
                // keeps it on and pageIndex 3 turns it off.
                if (pageIndex >= mainLoadEntity.getTotalPages()) {
                    srlLayout.setEnableLoadMore(false);
                } else {
                    srlLayout.setEnableLoadMore(true);
                }

                list.addAll(mainLoadEntity.getItems());
                // Shows the empty layout only when the whole list is empty, not when a later page
                // adds no rows.
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(R.layout.layout_recyclerview_empty);
                }

                adapter.setNewData(list);
            }

            @Override
            public void onErro(String errorMsg, Exception e) {
                // A failed page-1 request leaves pageIndex at 1, so it never drops below the first
                // page.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }
        };
        srlLayout.autoRefresh();

    }

    @Override
    public void initListener() {

        //设置刷新和加载的监听
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                getMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //网络请求数据
                getData();
            }

        });
        //设置搜索框内容变化
        etSeachInput.addTextChangedListener(new TextWatherUtils() {

            // Only toggles the clear icon; typing alone sends no request.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
        ivDelete.setOnClickListener(this);
        //点击搜索框完成
        etSeachInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action or a hardware Enter key starts a page-1 search;
                // returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getData();
                    return true;
                }
                return false;
            }
        });
        // The chosen entity goes out on the default EventBus rather than as an activity result, so
        // the caller must subscribe to receive it.
        adapter.setOnItemClickListener((adapter,view,position)->{

            EventBus.getDefault().post(list.get(position));
            finish();

        });


    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                etSeachInput.setText("");
                getData();
                break;
        }
    }

    public void getMoreData(){
        // pageIndex is raised before the request and lowered again if the request fails, so the
        // next load-more asks for the same page.
        pageIndex++;
        NetAPI.getContractListV3(pageIndex, pageSize,formListType, etSeachInput.getText().toString(), flowCode,callBack, TAG);
    }

    public void getData(){
        pageIndex=1;
        // Uses the text currently in the search box, so a refresh keeps any typed filter.
        NetAPI.getContractListV3(pageIndex, pageSize,formListType, etSeachInput.getText().toString(),flowCode, callBack, TAG);
    }
}

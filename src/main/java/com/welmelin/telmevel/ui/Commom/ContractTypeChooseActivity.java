/*
 * Lets the user pick a contract type from a paged, searchable server list and returns it as the
 * activity result. Every load goes through getData, which sends the search text and a requested
 * page to NetAPI.getContractType with a fresh callback; only a successful response commits that
 * page number to the pageIndex field. Refresh, search, typing and clearing all request page 1,
 * while load-more asks for the page after the last one that succeeded. Tapping a row puts that
 * ContractTypeEntity under DATA and finishes with RESULT_OK.
 */
package com.welmelin.telmevel.ui.Commom;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.welmelin.telmevel.entity.ContractTypeEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.ContractTypeChooseAdapter;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TextWatherUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptions:选择合同类型
 *
 */

public class ContractTypeChooseActivity extends BaseActivity {

    /**
     * Last page that loaded successfully; it only changes inside onSuccess.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Id of the currently chosen type from the ID extra, passed to the adapter; 0 when the extra
     * is absent.
     */
    private int chooseItem;
    private ContractTypeChooseAdapter adapter;
    private List<ContractTypeEntity> list;

    ListView lvListView;
    SmartRefreshLayout srlLayout;
    ImageView back;
    EditText etSeachInput;
    ImageView ivDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            chooseItem = bundle.getInt("ID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzehetongleixing));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_contract_type_choose);
        back.setVisibility(View.GONE);
        etSeachInput.setHint(R.string.sousuohetongleixing);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new ContractTypeChooseAdapter(this, list, chooseItem);
        lvListView.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        ivDelete.setOnClickListener(this);

        //设置搜索框内容变化
        etSeachInput.addTextChangedListener(new TextWatherUtils() {

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
                // Every text change, including each keystroke, requests page 1 with the new text,
                // so the list follows the search box as it is edited.
                getData(1);
            }
        });
        //点击搜索框完成
        etSeachInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getData(1);
                    return true;
                }
                return false;
            }
        });
        lvListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContractTypeEntity model = list.get(position);
                Intent intent = new Intent();
                intent.putExtra("DATA", model);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        //设置刷新和加载的监听
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the page after the last successful one: with pageIndex 2 this requests
                // page 3, and if that fails pageIndex is still 2, so the next load-more asks for
                // page 3 again.
                getData(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //网络请求数据
                getData(1);
            }

        });
        // Starts the first load through onRefresh once the listener above is in place.
        srlLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // When the text actually changes, setText also fires the text watcher, which
                // itself requests page 1 before the call below.
                etSeachInput.setText("");
                getData(1);
                break;
        }
    }


    /**
     * The parameter shadows the pageIndex field, so the requested page is kept apart from the last
     * loaded one until a response arrives.
     */
    public void getData(int pageIndex) {
        NetAPI.getContractType(etSeachInput.getText().toString(), pageIndex, pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(String result) {
                // Responses that arrive after the screen is destroyed are dropped before any view
                // is touched.
                if (isDestroy())
                    return;
                ContractTypeChooseActivity.this.pageIndex = pageIndex;
                Gson gson = new Gson();
                MainLoadEntity<ContractTypeEntity> entity = gson.fromJson(result, new TypeToken<MainLoadEntity<ContractTypeEntity>>() {
                }.getType());
                // No-more-data is set once the loaded page reaches the total: with 4 total pages,
                // loading page 4 ends load-more.
                srlLayout.setNoMoreData(ContractTypeChooseActivity.this.pageIndex >= entity.getTotalPages());
                // the first page replaces the previous results
                if (pageIndex == 1) {
                    list.clear();
                }
                list.addAll(entity.getItems());
                // The empty view is installed only when the whole list is empty after appending.
                if (list == null || list.size() == 0) {
                    TempUtils.setEmptyView2(ContractTypeChooseActivity.this, lvListView, 27);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String errorMsg, Exception e) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // srlLayout is null once the bindings are cleared, so the indicators are stopped
                // only while the view is still bound.
                if (srlLayout != null) {
                    srlLayout.finishRefresh();
                    srlLayout.finishLoadMore();
                }
            }
        }, TAG);
    }


}

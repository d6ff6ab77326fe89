/*
 * Lets the user choose a branch bank ("开户行") for a clearing bank and city supplied by the caller,
 * and returns the chosen BankInfoEntity under "DATA". The caller's entity arrives through
 * launchForResult as the "DATA" extra and is read into chooseData. Its clearing bank code and city
 * code are sent with every query. Refresh and the search button fetch page 1, while load-more
 * fetches the page after pageIndex. getData commits the new page number and rows only when a
 * response arrives.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BankInfoEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.BankNameChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @packname com.welmelin.telmevel.ui.Commom
 * @describe [开户行选择]
 */
public class BankNameChooseActivity extends BaseActivity {


    SearchEditText setSearch;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;

    private BankNameChooseAdapter adapter;
    private List<BankInfoEntity> bankInfoEntities;
    /**
     * Supplies the clearing bank code and city code that filter every getBankNames query; it is
     * read from the launching intent.
     */
    private BankInfoEntity chooseData;

    /**
     * Last page that loaded successfully; it changes only in onSuccess, so a failed load-more
     * requests the same next page again.
     */
    private int pageIndex = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate, so chooseData is already set when the base
        // class starts its own setup.
        chooseData = getIntent().getParcelableExtra("DATA");
        super.onCreate(savedInstanceState);

    }

    /**
     * context is cast to Activity to start the screen for a result, so callers must pass an
     * Activity, not an application or service context.
     */
    public static void launchForResult(Context context, BankInfoEntity data, int requestCode) {
        Intent in = new Intent(context, BankNameChooseActivity.class);
        in.putExtra("DATA", data);
        ((Activity) context).startActivityForResult(in, requestCode);
    }


    @Override
    protected void initTitle() {
        titleBar.setTitle(R.string.xuanzekaihuahng);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_bank_name_choose);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {
        bankInfoEntities = new ArrayList<>();
        adapter = new BankNameChooseAdapter(R.layout.item_choose_type, bankInfoEntities);
        rvDatas.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void editTextChange(String sb) {

            }

            @Override
            public void search() {
                // A search always starts over at the first page with the current text.
                getData(1);
            }

            @Override
            public void deleteOnCLick() {

            }
        });
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after page 2 has loaded, this requests page 3, and pageIndex becomes 3
                // only if that request succeeds.
                getData(pageIndex + 1);
            }
        });
        // The refresh fires the onRefresh handler set just above, which loads page 1 as soon as
        // the screen opens.
        srlLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The whole selected BankInfoEntity is put in the result under the same "DATA" key
                // that launchForResult uses for its input.
                intent.putExtra("DATA", bankInfoEntities.get(position));
                setResult(RESULT_OK, intent);
                finish();

            }
        });


    }

    private void getData(final int index) {
        // Every page is requested with a size of 20, filtered by the search text and by
        // chooseData's codes.
        NetAPI.getBankNames(setSearch.getText(), chooseData.getClearingBankCode(), chooseData.getCityCode(), index, 20, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String body) {
                // Responses that arrive after the activity has been destroyed are dropped, so no
                // view is touched after teardown.
                if (isDestroy()) return;
                pageIndex = index;
                MainLoadEntity<BankInfoEntity> entity = new Gson().fromJson(body, new TypeToken<MainLoadEntity<BankInfoEntity>>() {
                }.getType());
                // Load-more is turned off once the committed page reaches the server's total page
                // count.
                srlLayout.setNoMoreData(pageIndex >= entity.getTotalPages());
                if (pageIndex == 1) {
                    bankInfoEntities.clear();
                }
                bankInfoEntities.addAll(entity.getItems());
                // setNewData receives the same list that was passed to the adapter's constructor,
                // so it refreshes the adapter with the rows accumulated so far.
                adapter.setNewData(bankInfoEntities);

            }

            @Override
            public void onErro(String msg, Exception e) {

            }

            @Override
            public void complite() {
                // Both indicators are finished because this callback serves both refresh and
                // load-more.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }
        }, TAG);
    }

    @Override
    public void onClick(View v) {

    }


}

/*
 * Shows a paged, searchable list of the user's bank entries with pull-to-refresh and load-more.
 * The type and selected value from the arguments go into every request and into the adapter. Each
 * fetch asks for 10 items of a page. A successful response either replaces the list (page 1) or
 * appends to it, and sets whether more pages exist. Taps are passed to an outside listener set
 * through setOnItemClickListener.
 */
package com.welmelin.telmevel.ui.Commom.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseTitleMenuFragment;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.UserBankEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.UserBankAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class UserBankFragment extends BaseTitleMenuFragment {
    SearchEditText setSearch;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    private UserBankAdapter adapter;
    private List<UserBankEntity> userBankEntities;
    private int type;
    private String choose;
    /**
     * Last page loaded successfully; it changes only on success, so a failed load-more retries the
     * same next page.
     */
    private int pageIndex=1;
    OnItemClickListener onItemClickListener;

    public static UserBankFragment newInstance(int type,String choose){
        Bundle bundle=new Bundle();
        UserBankFragment userBankFragment=new UserBankFragment();
        bundle.putInt("TYPE",type);
        bundle.putString("CHOOSE",choose);
        userBankFragment.setArguments(bundle);
        return userBankFragment;
    }
    @Override
    protected String getFragmentTag() {
        return this.getClass().getName();
    }

    @Override
    protected void initView() {
        showMainTitle();
        hintTitle();
        mysetContentView(R.layout.fragment_user_bank);
        setSearch=(SearchEditText) findViewByID(R.id.set_search);
        rvDatas=(RecyclerView) findViewByID(R.id.rv_datas);
        srlLayout=(SmartRefreshLayout) findViewByID(R.id.srl_layout);
        rvDatas.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        rvDatas.addItemDecoration(new RecycleDrividerView(getActivityContext(), R.drawable.divider_line_padding_left48));
    }

    @Override
    protected void initiData() {
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        type=getArguments().getInt("TYPE");
        choose=getArguments().getString("CHOOSE");
        userBankEntities=new ArrayList<UserBankEntity>();
        adapter=new UserBankAdapter(R.layout.item_user_bank_choose,userBankEntities,choose);
        rvDatas.setAdapter(adapter);
    }

    @Override
    public void initListenes() {
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void search() {
                // A search starts again from page 1 with the current search text.
                getData(1);
            }

            @Override
            public void deleteOnCLick() {

            }

            @Override
            public void editTextChange(String newText) {

            }
        });
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(pageIndex+1);
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }
        });
        // Starts the first load: the refresh callback fetches page 1.
        srlLayout.autoRefresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(onItemClickListener!=null){
                    // The position indexes userBankEntities, which is the list handed to the
                    // adapter, so both stay in step.
                    onItemClickListener.onItemClick(userBankEntities.get(position));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Requests page index with 10 items, filtered by type and the search box text.
     */
    private void getData(final int index){
        NetAPI.getUserBanks(index, 10, type, setSearch.getText(), new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void complite() {
               // Both indicators are finished because either a refresh or a load-more may have
               // started this call.
               srlLayout.finishRefresh();
               srlLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String response) {
                pageIndex=index;
                MainLoadEntity<UserBankEntity> mainLoadEntity=new Gson().fromJson(response,new TypeToken<MainLoadEntity<UserBankEntity>>(){}.getType());
                // No more data once the loaded page reaches the total; for example, page 3 of 3
                // turns load-more off.
                srlLayout.setNoMoreData(pageIndex >=mainLoadEntity.getTotalPages()?true:false);
                if(pageIndex == 1){
                    userBankEntities.clear();
                }
                userBankEntities.addAll(mainLoadEntity.getItems());
                adapter.setNewData(userBankEntities);
            }

            @Override
            public void onErro(String erromessage, Exception e) {

            }
        },TAG);
    }
    public void refresh(){
        getData(1);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(UserBankEntity entity);
    }
}

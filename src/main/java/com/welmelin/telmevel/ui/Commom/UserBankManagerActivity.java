/*
 * Lists the user's payee bank entries ten per page, with pull-to-refresh, load-more and search. A
 * tap opens an entry for editing, a long press deletes it after a confirm dialog, and the add
 * button creates a new one. Every load goes through getData, which replaces the list on page 1 and
 * appends on later pages. A successful delete or any return from the edit or add screen reloads
 * page 1 and sets RESULT_OK, which the picker uses to refresh its list.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.UserBankEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.UserBankManagerAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class UserBankManagerActivity extends BaseActivity {
    SearchEditText setSearch;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    TextView btnAdd;
    private String choose;

    /**
     * Holds the last page that loaded successfully. Load-more requests pageIndex + 1, and only
     * getData's success callback updates the value, so a failed request leaves it unchanged.
     */
    private int pageIndex = 1;

    private UserBankManagerAdapter adapter;
    List<UserBankEntity> userBankEntities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    public static void launchForResult(Context context, int requestCode) {
        Intent intent = new Intent(context, UserBankManagerActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.guanlishoukuanren));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_user_bank_manager);
        // rvDatas is assigned by UserBankManagerActivity_ViewBinding, which must have bound this
        // layout before these calls run.
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this,R.drawable.divider_line_padding_left));
    }

    @Override
    public void initData() {
        userBankEntities = new ArrayList<>();
        // The adapter is given the same list that getData clears and fills.
        adapter = new UserBankManagerAdapter(R.layout.item_user_bank, userBankEntities);
        rvDatas.setAdapter(adapter);
    }

    @Override
    public void initListener() {

        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {

            @Override
            public void search() {
                getData(1);
            }

            @Override
            public void editTextChange(String s) {
            }

            @Override
            public void deleteOnCLick() {
            }
        });
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData(pageIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData(1);
            }
        });
        // autoRefresh triggers onRefresh, so the first load is getData(1) and no separate initial
        // fetch is made.
        srlLayout.autoRefresh();
        // A tap opens the edit screen for that entry under request code 1, and onActivityResult
        // reloads when it returns.
        adapter.setOnItemClickListener((adapter, view, position) -> NewUserBankActivity.launchForResult(UserBankManagerActivity.this, userBankEntities.get(position),1));
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            new CommonDialog(UserBankManagerActivity.this, getString(R.string.delete), null, getString(R.string.cancel), getString(R.string.sure), new CommonDialog.onDialogBtnClick() {
                @Override
                public void onClick() {
                    // position is captured at the long press, and the id is read from that index
                    // only when the confirm button is pressed.
                    deleteItem(userBankEntities.get(position).getId());
                }
            }).show();
            return true;
        });
    }

    final void deleteItem(int id) {
        NetAPI.deletePayee(id, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String t) {
                // The reply is read as a number, and the delete counts as done only when it is
                // above zero. Page 1 is then reloaded and RESULT_OK is set so the picker
                // refreshes.
                if (StringUtil.getInt(t) > 0) {
                    getData(1);
                    setResult(RESULT_OK);
                }
            }

            @Override
            public void onErro(String id, Exception ex) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    private void getData(int i) {
        NetAPI.getUserBanksByMine(i, 10, setSearch.getText(), 1, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String t) {
                pageIndex = i;
                MainLoadEntity<UserBankEntity> result = new Gson().fromJson(t,
                        new TypeToken<MainLoadEntity<UserBankEntity>>() {
                        }.getType()
                );
                // With 3 total pages, loading page 3 gives 3 >= 3, so no further load-more is
                // offered.
                srlLayout.setNoMoreData(pageIndex >= result.getTotalPages());
                if (pageIndex == 1)
                    userBankEntities.clear();
                userBankEntities.addAll(result.getItems());
                adapter.setNewData(userBankEntities);
            }

            @Override
            public void onErro(String id, Exception ex) {

            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                // Both finish calls are made so that whichever gesture started the request stops
                // its spinner.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }
        }, TAG);
    }

    @Override
    public void onClick(View v) {

    }

    public void onViewClicked() {
        NewUserBankActivity.launchForResult(this,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 and sets RESULT_OK on every return, regardless of request or result code.
        getData(1);
        setResult(RESULT_OK);
    }
}

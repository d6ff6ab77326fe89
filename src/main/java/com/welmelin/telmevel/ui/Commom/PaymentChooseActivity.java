/*
 * Shows a paged, searchable list of payment forms fetched for a given type and returns the user's
 * choice to the starting activity. When chooseType is 2, taps toggle a check flag on each row and
 * the title bar's confirm button returns every checked entry. With any other chooseType, the
 * tapped entry is returned at once. launch fills the extras read in onCreate, initData sets up the
 * list shared with the adapter, and initListener routes refresh, load-more and search to getData,
 * which merges each page into that list.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.FormItemChooseEntity;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.PaymentChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public  class PaymentChooseActivity extends BaseActivity {


    /**
     * Filled by PaymentChooseActivity_ViewBinding from set_search, rv_forms and srl_layout.
     */
    SearchEditText setSearch;
    RecyclerView rvForms;
    SmartRefreshLayout srlLayout;

    private PaymentChooseAdapter adapter;
    /**
     * Sent to the server as the list type; it stays 0 when no extras were given.
     */
    private int type;
    /**
     * The adapter's own data list, so click positions index straight into it.
     */
    private ArrayList<FormItemChooseEntity> list;
    /**
     * Page number of the last successful load; load-more requests the one after it.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Handed to the adapter only; it is not part of the list request.
     */
    private String taskId;
    /**
     * 2 selects multi-select mode; without extras it stays 0, which means single pick.
     */
    private int chooseType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // With no extras, all three fields keep their defaults: a null task id and 0 for both
        // ints.
        if(extras  != null) {
            taskId = extras.getString("TASKID");
            chooseType = extras.getInt("ChooseType");
            type = extras.getInt("Type");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * resultCode is used as the request code, so the caller's onActivityResult receives the pick
     * under that number.
     */
    public static void launch(Activity activity ,String taskId ,int chooseType,int type ,int resultCode){
        Bundle bundle = new Bundle();
        bundle.putString("TASKID" ,taskId);
        bundle.putInt("ChooseType" ,chooseType);
        bundle.putInt("Type" ,type);
        Intent intent = new Intent(activity ,PaymentChooseActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent ,resultCode);

    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzefukuandan) );
        // The confirm button is added only in multi-select mode.
        if(2 == chooseType) {
            titleBar.setRightTextView(getString(R.string.sure));
            titleBar.setRigthViewClickListner(v->{
                // Collects the checked entries in list order and returns them under "DATA"; if
                // none is checked, an empty list is returned.
                List<FormItemChooseEntity> datas = Stream.of(list).filter(item -> item.isCheck()).toList();
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("DATA" ,(ArrayList<? extends Parcelable>) datas);
                setResult(RESULT_OK ,intent);
                finish();
            });
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_payment_choose);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new PaymentChooseAdapter(R.layout.item_form,list ,taskId);
        rvForms.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        rvForms.addItemDecoration(new RecycleDrividerView(this , OrientationHelper.VERTICAL ,R.drawable.divider_line_padding_left48));
        rvForms.setAdapter(adapter);
        // Gives the adapter its RecyclerView, which setEmptyView with a layout id later inflates
        // into.
        adapter.bindToRecyclerView(rvForms);
        srlLayout.autoRefresh();
    }

    @Override
    public void initListener() {

        // Refresh reloads page 1, and load-more asks for the page after the last successful one.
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
        // Clearing the text and running a search both restart from page 1 with the current text.
        setSearch.setToolsListener(new SearchEditText.SearchEditTextToolsListener() {
            @Override
            public void deleteOnCLick() {
                getData(1);
            }

            @Override
            public void search() {
                getData(1);
            }

            @Override
            public void editTextChange(String s) {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In multi-select mode, a tap only flips the row's check flag and redraws, and the
                // result is sent from the title bar button. Otherwise the tapped entry, which must
                // be Parcelable, is returned at once.
                if(2 == chooseType){
                    list.get(position).setCheck(!list.get(position).isCheck());
                    adapter.notifyDataSetChanged();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("DATA", (Parcelable) list.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    public void getData(final int index) {
        // Requests page index of pageSize rows for this type and search text.
        NetAPI.getPaymenteList(type ,setSearch.getText(), index, pageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String reponse) {
                // Only a successful response moves pageIndex, so a failed load-more retries the
                // same page.
                pageIndex = index;
                Gson gson = new Gson();
                MainLoadEntity<FormItemChooseEntity> entity = gson.fromJson(reponse, new TypeToken<MainLoadEntity<FormItemChooseEntity>>() {
                }.getType());
                // Load-more is turned off once the page reaches the total; with 0 total pages
                // page 1 turns it off.
                if (pageIndex >= entity.getTotalPages()) {
                    srlLayout.setEnableLoadMore(false);
                } else {
                    srlLayout.setEnableLoadMore(true);
                }
                // Page 1 replaces the current rows and later pages are appended. Example: a
                // refresh after scrolling to page 3 leaves just the 15 rows of page 1.
                if (pageIndex == 1) {
                    list.clear();
                }
                list.addAll(entity.getItems());
                // The empty view is set only when nothing at all has been loaded.
                if (list.size() == 0) {
                    adapter.setEmptyView(R.layout.lv_emptyview);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String erro, Exception e) {

            }

            @Override
            public void complite() {
                // Both spinners are stopped, since either a refresh or a load-more may have
                // started the call.
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }
        }, TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from a screen started with request code 1 closes this one as well.
        if(resultCode == RESULT_OK && requestCode == 1){
            finish();
        }
    }
}

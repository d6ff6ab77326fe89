/*
 * Shows a paged, searchable list of cost centers and returns the one the user taps. Three actions
 * reset PageIndex to 1 and call getCostcenter: a pull-to-refresh, clearing the search box, and the
 * keyboard search action. Load-more advances PageIndex first. getCostcenter sends the trimmed
 * search text with the page values. On page 1 it replaces the shared datas list, on later pages it
 * appends, and the adapter renders that same list. A tap returns the chosen entity both as an
 * activity result under CHOOSEITEM and as an EventBus event, then closes the screen.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CostCenterEntity;
import com.welmelin.telmevel.entity.TraCostCenterEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.CostCenterChooseAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.EmptyView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 成本中心选择
 */

public class CostCenterChooseActivity extends BaseActivity {
    /**
     * These view fields are package-private and are never assigned here;
     * CostCenterChooseActivity_ViewBinding fills them by id and nulls them on unbind.
     */
    ImageView back;
    EditText etSeachInput;
    ImageView ivDelete;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    /**
     * Backing list shared with costCenterAdapter; getCostcenter changes it in place, and the
     * adapter shows the changes after notifyDataSetChanged.
     */
    private List<TraCostCenterEntity> datas;
    /**
     * 1-based page of the current request; page 1 replaces the list, higher pages append to it.
     */
    int PageIndex = 1;
    int PageSize = 20;
    /**
     * Passed unchanged to NetAPI.costcenter together with the page values.
     */
    String Id = "Id";
    private int taskId;
    CostCenterChooseAdapter costCenterAdapter;
    /**
     * Intent extra key under which the chosen cost center is returned in the activity result.
     */
    public static final String CHOOSEITEM = "CHOOSEITEM";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // taskId is read before super.onCreate, so anything run inside that call already sees it;
        // without extras it stays 0.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getInt("ID");
        }
        super.onCreate(savedInstanceState);
    }

    public static void launch(Context context,int taskId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", taskId);
        Intent intent = new Intent(context, CostCenterChooseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same extras as launch, but started for a result so the caller gets the CHOOSEITEM extra;
     * callers using launch only see the EventBus post.
     */
    public static void launchForResult(Activity activity, int taskId,int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", taskId);
        Intent intent = new Intent(activity, CostCenterChooseActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzechengbenzhongxin));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_cost_center_choose);
        back.setVisibility(View.GONE);
        etSeachInput.setHint(R.string.search);
        ivDelete.setVisibility(View.GONE);
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
        // The adapter receives taskId at construction, so a later change to the field does not
        // reach it.
        costCenterAdapter = new CostCenterChooseAdapter(datas,taskId);
        rvDatas.setAdapter(costCenterAdapter);
        costCenterAdapter.bindToRecyclerView(rvDatas);
    }

    @Override
    public void initListener() {
        ivDelete.setOnClickListener(this);
        etSeachInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only toggles the clear icon; an emptied box reloads page 1 so the
                // unfiltered list returns, while a non-empty query is sent only from the editor
                // action.
                if (s.length() > 0) {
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
                // Searches on IME action id 3 or an Enter key event; keyEvent can be null for
                // plain IME actions, hence the null check, and returning true consumes the action.
                if (actionId == 3 || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PageIndex = 1;
                    getLvData();
                    return true;
                }
                return false;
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

        // Triggers onRefresh for the first load, so the list is fetched without a pull gesture.
        srlLayout.autoRefresh();


        costCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The cast requires TraCostCenterEntity to be Parcelable; position indexes datas
                // directly because the adapter renders that list.
                intent.putExtra(CHOOSEITEM,(Parcelable) datas.get(position));
                setResult(RESULT_OK,intent);
                finish();
                // Posted after finish() as well, so listeners that did not start this screen for a
                // result still receive the selection.
                EventBus.getDefault().post(datas.get(position));
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Clearing the text resets the query to empty and reloads from page 1.
        if (view.getId() == R.id.iv_delete) {
            etSeachInput.setText("");
            getLvData();
        }
    }

    public void getCostcenter() {

        NetAPI.costcenter(etSeachInput.getText().toString().trim(),PageIndex, PageSize, Id, "", "",
                new OkHttpHelper.DefaultCallBack() {

                    @Override
                    public void onSuccess(String result) {
                        // A null or empty body skips parsing but the adapter is still refreshed
                        // below.
                        if (!StringUtil.getInstance().isNullStr(result)) {

                            CostCenterEntity costCenterEntity = new Gson().fromJson(result, CostCenterEntity.class);
                            // Load-more stays on only while pages remain: with 3 total pages, page
                            // 2 enables it and page 3 disables it.
                            srlLayout.setEnableLoadMore(PageIndex < costCenterEntity.getTotalPages());
                            if (PageIndex == 1)
                                datas.clear();
                            datas.addAll(costCenterEntity.getItems());

                            // The empty view is attached only when the merged list has no items at
                            // all.
                            if (datas.size() == 0) {
                                costCenterAdapter.setEmptyView(new EmptyView(CostCenterChooseActivity.this));
                            }
                        }
                        costCenterAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErro(String msg, Exception e) {
                        // Undoes loadMore's increment so the failed page is requested again; page
                        // 1 never drops to 0.
                        if (PageIndex > 1)
                            PageIndex -= 1;
                    }

                    @Override
                    public void complite() {
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadMore();
                    }

                    @Override
                    public void start() {

                    }
                }, TAG);
    }

    private void getLvData() {
        PageIndex = 1;
        getCostcenter();
    }

    private void loadMore(){
        // Advances the page before the request; a failed load rolls it back, so the next
        // load-more asks for that page again.
        PageIndex += 1;
        getCostcenter();
    }
}

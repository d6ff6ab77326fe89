/*
 * Shows a searchable, paged list of purchase requests for single or multiple choice, chosen by the
 * ChooseType extra, where 2 means multiple. In single mode a tap returns that row under
 * CHOOSE_ITEM, posts it on EventBus and finishes. In multiple mode taps toggle ticks, and the
 * title-bar button returns every ticked row as a list under the same key. Rows whose task id
 * appears in the comma-separated ID extra arrive pre-ticked in multiple mode. Search, refresh,
 * load-more and onResume share PageIndex in getPurchases, where page 1 replaces the list.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.PurchaseListEntity;
import com.welmelin.telmevel.entity.PurchaseMainLoadEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.PurchaseChooseAdapter;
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
 * 采购单选择
 */
public class PurchaseChooseActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public static final String CHOOSE_ITEM = "CHOOSEITEM";
    EditText etSeachInput;
    ImageView ivDelete;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    PurchaseChooseAdapter adapter;
    /**
     * Created in initData and handed to the adapter, which shows this same list.
     */
    List<PurchaseListEntity> datas;
    private int chooseType; //选择类型 1.单选 2.多选
    /**
     * Comma-separated task ids used to pre-tick rows in multiple mode. In single mode it is passed
     * to the adapter instead.
     */
    private String taskId;
    private String userId;
    /**
     * The ChooseListType extra, which is passed unchanged to NetAPI.getPurchases.
     */
    private int formListType;
    int PageIndex = 1, PageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate; initTitle and initData depend on chooseType
        // and taskId. Without extras, chooseType and formListType stay 0 rather than the default
        // 1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getString("ID");
            chooseType = getIntent().getExtras().getInt("ChooseType",1);
            formListType = getIntent().getExtras().getInt("ChooseListType",1);
            userId = getIntent().getExtras().getString("UserId");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the chooser in single or multiple mode. The choice comes back to the caller's
     * onActivityResult under CHOOSE_ITEM with this requestCode.
     */
    public static void launchForResult(Activity activity, String id, int chooseType, int chooseListType, String userId, int requestCode) {
        Intent intent = new Intent(activity, PurchaseChooseActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("ChooseType", chooseType);
        intent.putExtra("ChooseListType", chooseListType);
        intent.putExtra("UserId", userId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzecaigoushenqingdan));
        // Only multiple mode gets a confirm button, because single mode returns on the first tap.
        if (2 == chooseType) {
            titleBar.setRightTextView(getString(R.string.sure));
            titleBar.setRigthViewClickListner((v) -> {
                // Only ticked rows among those loaded so far are returned, as a list.
                List<PurchaseListEntity> checkDatas = Stream.of(datas).filter(i -> i.isCheck()).toList();

                Intent intent = new Intent();
                intent.putParcelableArrayListExtra(CHOOSE_ITEM, (ArrayList<? extends Parcelable>) checkDatas);
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_purchase_choose);
        findViewById(R.id.back).setVisibility(View.GONE);
        etSeachInput.setHint(getString(R.string.search));
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
        // In multiple mode the adapter gets an empty string in place of taskId.
        adapter = new PurchaseChooseAdapter(datas, 2 == chooseType ? "" : taskId);
        rvDatas.setAdapter(adapter);
        adapter.bindToRecyclerView(rvDatas);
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
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                    // Clearing the box reloads page 1 with no filter. Typing alone sends no
                    // request.
                    getLvData();
                }
            }
        });
        etSeachInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getLvData();
                    return true;
                }
                return false;
            }
        });
        // Single mode sets the result and also posts the tapped row to the default EventBus before
        // finishing, so subscribers other than the caller receive it too.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (2 == chooseType) {
                datas.get(position).setCheck(!datas.get(position).isCheck());
                adapter.notifyDataSetChanged();
            } else {
                Intent intent = new Intent();
                intent.putExtra(CHOOSE_ITEM, datas.get(position));
                setResult(RESULT_OK, intent);
                EventBus.getDefault().post(datas.get(position));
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
        // autoRefresh fires onRefresh, which loads page 1 through getLvData.
        srlLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                etSeachInput.setText("");
                getLvData();
                break;
        }
    }


    /**
     * Left empty, because row taps are handled by the adapter listener set in initListener.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private void getLvData() {
        // Resetting to page 1 makes the next success clear datas before adding rows.
        PageIndex = 1;
        getPurchases();
    }

    private void loadMore() {
        PageIndex++;
        getPurchases();
    }

    public void getPurchases() {
        String syCode = etSeachInput.getText().toString();
        // The search text is sent as syCode, together with the page, list type and user id.
        NetAPI.getPurchases(PageIndex, PageSize, syCode, formListType, userId, new OkHttpHelper.DefaultCallBack() {

            @Override
            public void onSuccess(String result) {
                if (!StringUtil.getInstance().isNullStr(result)) {

                    Gson gson = new Gson();
                    PurchaseMainLoadEntity mLoadEntity = gson.fromJson(result, PurchaseMainLoadEntity.class);
                    // For example, with 3 total pages, page 2 keeps load-more on and page 3 turns
                    // it off.
                    srlLayout.setEnableLoadMore(PageIndex < mLoadEntity.getTotalPages() ? true : false);
                    if (PageIndex == 1) {
                        datas.clear();
                    }
                    // Preselection matches a task id whole against the comma-separated chosen ids.
                    if (taskId != null && chooseType == 2 && mLoadEntity.getItems() != null) {
                        for (PurchaseListEntity mEntity :
                                mLoadEntity.getItems()) {
                            // For example, taskId "12,34" becomes ",12,34,". Id 34 matches ",34,"
                            // and is ticked. Id 3 does not match, because ",3," is not found even
                            // though "12,34" contains a 3.
                            if (("," + taskId + ",").contains("," + mEntity.getTaskId() + ",")) {
                                mEntity.setCheck(true);
                            }
                        }
                    }
                    // A page whose getItems is null adds nothing, as in the check above.
                    if (mLoadEntity.getItems() != null) {
                        datas.addAll(mLoadEntity.getItems());
                    }
                    if (datas == null || datas.size() == 0) {
                        // The empty view is set only when nothing is loaded at all.
                        adapter.setEmptyView(new EmptyView(PurchaseChooseActivity.this));
                    }
                }
                // This runs even for an empty result, redrawing the current list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String erro, Exception exception) {
                // No message is shown. Only the page is rolled back, so the next load-more asks
                // for the same page again.
                if (PageIndex > 1)
                    PageIndex--;
            }

            @Override
            public void complite() {
                // Called after either outcome. It ends whichever animation is running.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }

            @Override
            public void start() {

            }
        }, TAG);

    }

    /**
     * Reloads from page 1, so the list is replaced.
     */
    @Override
    protected void onResume() {
        // Runs on first show too, next to autoRefresh. Returning to this screen replaces the rows,
        // so manual ticks are lost and only the ticks from taskId are kept.
        PageIndex = 1;
        getPurchases();
        super.onResume();
    }
}

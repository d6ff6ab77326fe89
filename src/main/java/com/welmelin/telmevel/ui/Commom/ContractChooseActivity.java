/*
 * Lets the user pick a contract from a paged, searchable list and hands it back to the caller. The
 * ISCONTRACTPAYMENTMETHOD extra picks one of two modes that stay fixed for the screen's life. A
 * value of 1 uses ContractChooseAdapter and NetAPI.getContractListV2 and hides the search box; any
 * other value uses ContractChooseOldAdapter and NetAPI.getContractList. getLvData and loadMore set
 * PageIndex and call getData, and one shared callback fills the list that both adapters read. A
 * tap returns the entity under CHOOSE_ITEM, posts it on the default EventBus and closes the
 * screen.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ContractEntity;
import com.welmelin.telmevel.entity.ContractMainEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.ContractChooseAdapter;
import com.welmelin.telmevel.ui.Commom.adapter.ContractChooseOldAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.widget.EmptyView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.utils.TostUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类的功能描述：合同选择
 */
public class ContractChooseActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Hidden in payment-method mode, where searching is not offered.
     */
    LinearLayout layoutSearchBox;

    RecyclerView rvDatas;            //显示内容RecyclerView
    SmartRefreshLayout srlLayout;       //下拉刷新

    //显示选中项的key
    public static final String CHOOSE_ITEM = "CHOOSEITEM";
    //要显示的数据
    List<ContractEntity> list;
    //显示数据适应器
    private ContractChooseAdapter adapter;
    /**
     * Only one of adapter and oldadapter is ever created and the other stays null, so every use is
     * guarded by the same isContractPaymentMethod test.
     */
    private ContractChooseOldAdapter oldadapter;
    //当前PageIndex
    int PageIndex = 1;
    //当前PageSize
    int PageSize = 20;
    //搜索文本框
    EditText etSeachInput;
    ImageView ivDelete;

    OkHttpHelper.DefaultCallBack callBack;

    /**
     * Passed to whichever adapter is built.
     */
    private String chooseId;

    /**
     * A value of 1 selects payment-method mode; the default 0 and any other value select the older
     * mode.
     */
    private int isContractPaymentMethod = 0;

    /**
     * Passed only to ContractChooseAdapter.
     */
    private int no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Missing extras leave chooseId null and both ints at 0, which selects the older mode.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            chooseId = bundle.getString("ID");
            isContractPaymentMethod = bundle.getInt("ISCONTRACTPAYMENTMETHOD", 0);
            no = bundle.getInt("NO", 0);
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Writes the extras under the same keys that onCreate reads back.
     */
    public static void launchForResult(Activity activity, int isContractPayment, String ID, int no, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", ID);
        bundle.putInt("ISCONTRACTPAYMENTMETHOD", isContractPayment);
        bundle.putInt("NO", no);
        Intent intent = new Intent(activity, ContractChooseActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzehetongshenpidan));
    }


    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_bus_dept_choose);
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this,
                R.drawable.divider_line_padding_left48));

        // The back view is looked up directly here rather than through the binding class.
        ImageView back = (ImageView) ContractChooseActivity.this.findViewById(R.id.back);
        back.setVisibility(View.GONE);
        etSeachInput.setHint(getString(R.string.search));
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // The mode chosen here also decides the click listener, the empty-view handling and the
        // endpoint used, so all of these must stay consistent with this test.
        if (isContractPaymentMethod == 1) {
            adapter = new ContractChooseAdapter(list, chooseId, no);
            rvDatas.setAdapter(adapter);
            adapter.bindToRecyclerView(rvDatas);
            layoutSearchBox.setVisibility(View.GONE);
        } else {
            oldadapter = new ContractChooseOldAdapter(list, chooseId);
            rvDatas.setAdapter(oldadapter);
            oldadapter.bindToRecyclerView(rvDatas);
        }

        callBack = new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String json) {
                // An empty reply leaves the list and the load-more setting unchanged, but the
                // adapter is still refreshed below.
                if (!StringUtil.getInstance().isNullStr(json)) {
                    ContractMainEntity mainEntity = new Gson().fromJson(json, ContractMainEntity.class);
                    // Example: page 1 of 4 keeps load-more enabled; page 4 of 4 disables it.
                    srlLayout.setEnableLoadMore(PageIndex < mainEntity.getTotalPages());
                    // Page 1 replaces the rows; later pages are appended to them.
                    if (PageIndex == 1) {
                        list.clear();
                    }
                    list.addAll(mainEntity.getItems());
                }
                if (isContractPaymentMethod == 1) {
                    // The empty view is set only when the whole list is empty, not when just one
                    // page returns nothing.
                    if (list.size() == 0) {
                        adapter.setEmptyView(new EmptyView(ContractChooseActivity.this));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if (list.size() == 0) {
                        oldadapter.setEmptyView(new EmptyView(ContractChooseActivity.this));
                    }
                    oldadapter.notifyDataSetChanged();
                }
            }

            @Override
            public void complite() {
                // Stops both indicators, since the same callback serves refresh and load-more.
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }

            @Override
            public void onErro(String erro, Exception e) {
                // Undoes loadMore's increment so a retry asks for the same page; for example, a
                // failed page 3 leaves PageIndex at 2.
                if (PageIndex > 1) {
                    PageIndex--;
                }
                // Blank error messages are not shown.
                if (!StringUtil.getInstance().isNullStr(erro)) {
                    TostUtil.show(erro);
                }
            }

            @Override
            public void start() {

            }
        };

    }

    @Override
    public void initListener() {
        ivDelete.setOnClickListener(this);
        etSeachInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box, by hand or through onClick, reloads page 1 at once, so
                // clearing a search needs no search-key press.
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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    getLvData();
                    return true;
                }
                return false;
            }
        });

        // Both branches behave the same way; the listener is attached to whichever adapter exists
        // in this mode.
        if (isContractPaymentMethod == 1) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    intent.putExtra(CHOOSE_ITEM, list.get(position));
                    setResult(Activity.RESULT_OK, intent);
                    EventBus.getDefault().post(list.get(position));
                    finish();
                }
            });

        } else {
            oldadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    intent.putExtra(CHOOSE_ITEM, list.get(position));
                    setResult(Activity.RESULT_OK, intent);
                    EventBus.getDefault().post(list.get(position));
                    finish();
                }
            });
        }

        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getLvData();
            }
        });

        // The listener is registered just above, so the refresh this starts reaches getLvData and
        // fetches page 1.
        srlLayout.autoRefresh(300, 1000, 1);

    }

    /**
     * Required by AdapterView.OnItemClickListener and does nothing; row taps arrive through the
     * adapters' own listeners.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete) {
            // setText("") also fires afterTextChanged, which calls getLvData itself before the
            // call below.
            etSeachInput.setText("");
            getLvData();
        }
    }

    /**
     * Restarting at page 1 makes the callback clear the list before adding the new rows.
     */
    private void getLvData() {
        PageIndex = 1;
        getData();
    }

    private void loadMore() {
        // Raised before the request; onErro lowers it again if the request fails.
        PageIndex++;
        getData();
    }

    public void getData() {
        // Both calls pass the current search text and the same fixed value 2; only the endpoint
        // differs between the two modes.
        if (isContractPaymentMethod == 1) {
            NetAPI.getContractListV2(PageIndex, PageSize, etSeachInput.getText().toString(), 2, callBack, TAG);
        } else {
            NetAPI.getContractList(PageIndex, PageSize, etSeachInput.getText().toString(), 2, callBack, TAG);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

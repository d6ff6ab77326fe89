/*
 * Shows a paged list of currencies from the server with pull-to-refresh and load-more, and lets
 * the user toggle a switch, add, edit, delete or pick the standard currency. Refresh and load-more
 * both go through getCurrencys, which uses the shared PageIndex counter: page 1 replaces the
 * backing list and later pages append to it. The backing list, datas, is the same list the adapter
 * holds, so the adapter is notified after each change. A tap opens UpdateCurrencyActivity with the
 * row's fields. A long press opens a three-button dialog that either sets the standard currency
 * and reloads, or deletes the row and removes it locally.
 */
package com.welmelin.telmevel.ui.my.financialsetting;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.CurrencyEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.my.adapter.CurrencyAdapter;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TempUtils;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.CommonDialog;
import com.google.gson.Gson;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 币种设置
 */
public class CurrencyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private LoadMoreListViewContainer loadMore;
    private PtrFrameLayout mPtrFrame;
    private SwitchCompat opencurrency;
    private ListView lv;
    private Button addcurrency;
    /**
     * Backing list handed to CurrencyAdapter in initData; every fetch and delete works on this
     * same instance.
     */
    private List<CurrencyEntity.ItemsEntity> datas;
    CurrencyAdapter currencyAdapter;
    /**
     * Scratch list used only while rebuilding datas after a delete.
     */
    private List<CurrencyEntity.ItemsEntity> list = new ArrayList<CurrencyEntity.ItemsEntity>();
    CurrencyEntity.ItemsEntity itemsEntity;//添加币种实体类
    /**
     * 1-based page number shared by refresh, load-more and the error rollback.
     */
    int PageIndex = 1;
    int PageSize = 20;
    /**
     * Passed as-is as the third argument of NetAPI.currency on every page request.
     */
    String Id = "Id";

    @Override
    protected String getTag() {
        return this.getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.currency));
        // Puts an icon to the right of the title text, sized as a square whose side is the
        // drawable's minimum height, and makes a click anywhere on the title bar open
        // CurrencyHelpActivity.
        Drawable nav_up = this.getResources().getDrawable(R.mipmap.my_wenhao);
        nav_up.setBounds(0, 0, nav_up.getMinimumHeight(), nav_up.getMinimumHeight());
        titleBar.getTitleTv().setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(CurrencyHelpActivity.class);
            }
        });
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_my_currency);
        opencurrency = (SwitchCompat) findViewById(R.id.sc_opencurrency);
        lv = (ListView) findViewById(R.id.lv_currency);
        addcurrency = (Button) findViewById(R.id.btn_addcurrency);
        mPtrFrame = (PtrFrameLayout) findViewById(R.id.pcfl_ptrFrame);
        loadMore = (LoadMoreListViewContainer) findViewById(R.id.loadMore);
        // Runs after the views are looked up, because initPtrframe uses mPtrFrame, loadMore and
        // lv.
        initPtrframe();
    }


    @Override
    public void initData() {
        datas = new ArrayList<>();
        // The adapter keeps a reference to datas, so getCurrencys changes the list in place and
        // then calls notifyDataSetChanged.
        currencyAdapter = new CurrencyAdapter(this, datas);
        lv.setAdapter(currencyAdapter);

    }

    @Override
    public void initListener() {
        opencurrency.setOnCheckedChangeListener(this);
        addcurrency.setOnClickListener(this);
        lv.setOnItemClickListener(this);
        lv.setOnItemLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_addcurrency:
                Bundle bundle = new Bundle();
                bundle.putParcelable("ADD", itemsEntity);
                startActivity(AddCurrencyActivity.class);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Sends the switch state as 1 for checked and 0 for unchecked; none of the callbacks act
        // on the response.
        NetAPI.updateExpparam(b ? 1 : 0, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onErro(String url, Exception e) {

            }

            @Override
            public void complite() {

            }
        }, TAG);
    }

    private void initPtrframe() {
        TempUtils.setRefreshParams(getApplicationContext(), mPtrFrame);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list is scrolled fully to the top. If row 0 is
                // visible, its top must be at or below the list's top edge (a top of -12 means it
                // is partly scrolled off, so no refresh). Otherwise the library's default check
                // decides.
                int firstVisiblePosition = lv.getFirstVisiblePosition();

                if (firstVisiblePosition == 0) {
                    View childAt = lv.getChildAt(firstVisiblePosition);
                    if (childAt != null)
                        return childAt.getTop() >= 0;
                }
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getLvData();
            }
        });
        // Starts the first refresh 100 ms after setup. That runs onRefreshBegin, which loads page
        // 1 through getLvData.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh(false);
            }
        }, 100);

        TempUtils.setLoadMoreParams(getApplicationContext(), loadMore);
        loadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMore();
            }
        });
    }

    /**
     * 加载刷新的数据
     */
    private void getLvData() {
        // Resets to page 1 so that onSuccess clears datas before adding the fresh rows.
        PageIndex = 1;
        getCurrencys();
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Incremented before the request; a failed request rolls it back, so the next load-more
        // asks for the same page again.
        PageIndex++;
        getCurrencys();
    }

    /**
     * 获取币种列表
     */
    public void getCurrencys() {

        // Fetches page PageIndex of PageSize (20) rows.
        NetAPI.currency(PageIndex, PageSize, Id, "", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                // An empty or null response skips parsing, and the adapter is still notified with
                // the current data.
                if (!StringUtil.getInstance().isNullStr(result)) {
                    CurrencyEntity currencyEntity = new Gson().fromJson(result, CurrencyEntity.class);
                    // Example: with 3 total pages, PageIndex 3 makes the second argument false, so
                    // the container offers no further load-more. PageIndex 2 leaves it true.
                    if (PageIndex >= currencyEntity.getTotalPages()) {
                        loadMore.loadMoreFinish(false, false);
                    } else {
                        loadMore.loadMoreFinish(false, true);
                    }
                    // An empty page puts the empty view on the list; rows already in datas stay
                    // until the page-1 clear.
                    if (currencyEntity.getItems().size() == 0) {
                        TempUtils.setEmptyView(getApplicationContext(), lv, "");
                    }
                    // Only page 1 clears, so load-more pages add to what is already shown.
                    if (PageIndex == 1) {
                        datas.clear();
                    }
                    datas.addAll(currencyEntity.getItems());
                }
                currencyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String url, Exception e) {
                // The rollback never goes below 1. Marking load-more as still available lets the
                // user retry the same page. The toast shows the failing URL.
                if (PageIndex > 1) {
                    PageIndex--;
                }
                loadMore.loadMoreFinish(false, true);
                TostUtil.show(url);
            }

            @Override
            public void complite() {
                // Ends the pull-to-refresh indicator when the request completes.
                mPtrFrame.refreshComplete();
            }
        }, TAG);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        CurrencyEntity.ItemsEntity item = currencyAdapter.getItem(i);
        Bundle bundle = new Bundle();
        // Passes the row's id, code, name and exchange rate to the edit screen under these keys.
        // The reload in onResume then picks up the edits.
        bundle.putInt("id", item.getId());
        bundle.putString("currencynumber", item.getCurrencyCode());
        bundle.putString("currencyname", item.getCurrency());
        bundle.putString("currencyrate", item.getExchangeRate());
        startActivity(UpdateCurrencyActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
        // A row whose getStdMoney() is 1 gets only a toast and no dialog. Returning true consumes
        // the long press, so no item click follows.
        if (currencyAdapter.getItem(i).getStdMoney() == 1) {
            TostUtil.show(getString(R.string.rmbnd));
            return true;
        }
        final CurrencyEntity.ItemsEntity entity = currencyAdapter.getItem(i);
        // The buttons are, in order: cancel, which only dismisses; set as standard, which sends
        // the id and reloads from page 1 on success while a progress indicator shows; and delete.
        CommonDialog commonDialog = new CommonDialog(CurrencyActivity.this, "", getString(R.string.qingxuanzexiayibudongzuo), getString(R.string.cancel), getString(R.string.sheweibenweibi), getString(R.string.delete), new CommonDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                dismissDialog();
            }
        }, new CommonDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                if (entity != null) {
                    NetAPI.setStandardCurrency(entity.getId(), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {
                            showProgress();
                        }

                        @Override
                        public void onSuccess(String result) {
                            getLvData();
                        }

                        @Override
                        public void onErro(String url, Exception e) {
                            TostUtil.show(url);
                        }

                        @Override
                        public void complite() {
                            dissmisProgress();
                        }
                    }, TAG);
                }
            }
        }, new CommonDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                if (entity != null) {
                    NetAPI.delcurrency(entity.getId(), new OkHttpHelper.DefaultCallBack() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void onSuccess(String result) {
                            TostUtil.show(CurrencyActivity.this.getString(R.string.del_success));
                            // Removes the deleted entity from datas without refetching. The list
                            // is then copied out and back, and the result is handed to the adapter
                            // through resetData.
                            datas.remove(entity);

                            list.clear();
                            list.addAll(datas);
                            datas.clear();
                            datas.addAll(list);

                            currencyAdapter.resetData(datas);
                        }

                        @Override
                        public void onErro(String url, Exception e) {
                            TostUtil.show(CurrencyActivity.this.getString(R.string.del_fail));
                        }

                        @Override
                        public void complite() {

                        }
                    }, TAG);
                }
            }
        });
        commonDialog.show();
        // Returns true so the long press is consumed after the dialog opens.
        return true;
    }

    @Override
    protected void onResume() {
        // Refetches on every return from an add or edit screen, restarting at page 1.
        getLvData();
        super.onResume();
    }

}

/*
 * Lets the user check one or more entries in a paged, searchable list loaded through
 * NetAPI.getDoneeId, and returns the checked entries to the caller. The list datas is shared
 * between the response handler and the adapter: each response clears or extends it, and then the
 * adapter is notified. PageIndex is the shared paging cursor. A refresh, a cleared search box or
 * the search key resets it to 1, load-more raises it, and a failed request lowers it again. Each
 * response also decides whether the title bar's manage action is shown.
 */
package com.welmelin.telmevel.ui.Commom;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.DoneIdEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.DoneIdChooseAdapter;
import com.welmelin.telmevel.ui.my.financialsetting.AddOrUpdateDoneIdActivity;
import com.welmelin.telmevel.utils.StringUtil;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.EmptyView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseDoneIdActivity extends BaseActivity {

    ImageView back;
    Button btnSure;
    EditText etSeachInput;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    ImageView ivDelete;
    DoneIdChooseAdapter doneIdChooseAdapter;
    private List<DoneIdEntity.ItemsBean> datas;
    int PageIndex = 1;
    int PageSize = 10;

    public static final String CHOOSEITEM = "CHOOSEITEM";
    private String Id = "";

    @Override
    protected String getTag() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so Id is set before the superclass's creation code
        // runs; if extras exist without an "ID" key, getString leaves Id null rather than empty.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            Id = b.getString("ID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzeshouzengren));
        titleBar.setRightTextView(getString(R.string.guanli));
        // The manage action starts hidden; getDoneeIdData reveals it only when a response carries
        // paramValue 1.
        titleBar.setGoneRightView();
        titleBar.setRigthViewClickListner(v -> AddOrUpdateDoneIdActivity.launch(this, 1));
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_choose_done_id);
        back.setVisibility(View.GONE);
        etSeachInput.setHint(R.string.search);
        ivDelete.setVisibility(View.GONE);
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {

        // getDoneeIdData clears and extends this list and then notifies the adapter, which
        // receives it here along with Id.
        datas = new ArrayList<>();
        doneIdChooseAdapter = new DoneIdChooseAdapter(datas, Id);
        rvDatas.setAdapter(doneIdChooseAdapter);
        doneIdChooseAdapter.bindToRecyclerView(rvDatas);

    }

    @Override
    public void initListener() {
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any number of rows can be checked, and only checked ones are returned, under the
                // "DATA" extra with RESULT_OK; an empty selection keeps the screen open with a
                // toast.
                List<DoneIdEntity.ItemsBean> items = Stream.of(datas).filter(bean -> bean.isCheck()).toList();
                if (items.size() > 0) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("DATA", (ArrayList<? extends Parcelable>) items);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    TostUtil.show("选择合适的受益人");
                }
            }
        });
        etSeachInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only toggles the clear icon, and the search request is sent from the
                // editor action; the exception is emptying the box, which reloads the unfiltered
                // first page.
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
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {//搜索键和回车键都监听
                    PageIndex = 1;
                    getLvData();
                    // Returning true consumes the search or Enter action so no further handling
                    // runs.
                    return true;
                }
                return false;
            }
        });
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getLvData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        // Called after the listener is set so the automatic refresh reaches onRefresh and loads
        // the first page.
        srlLayout.autoRefresh();
        doneIdChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped row's check flag in datas, so a second tap unchecks it.
                datas.get(position).setCheck(!datas.get(position).isCheck());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requests page PageIndex of PageSize rows filtered by the trimmed search text; the callbacks
     * read the current PageIndex, not the value that was sent.
     */
    public void getDoneeIdData() {
        NetAPI.getDoneeId(etSeachInput.getText().toString().trim(), PageIndex, PageSize, "id", new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String response) {
                // A null or empty response skips parsing and leaves the list unchanged, but the
                // adapter is still notified below.
                if (!StringUtil.getInstance().isNullStr(response)) {
                    Gson g = new Gson();
                    DoneIdEntity doneeIdData = g.fromJson(response, DoneIdEntity.class);
                    // Load-more stays enabled while pages remain: with totalPages 3, page 2
                    // enables it and page 3 disables it.
                    srlLayout.setEnableLoadMore((PageIndex < doneeIdData.getTotalPages()));
                    // Page 1 replaces the list; any later page is appended to it.
                    if (PageIndex == 1) {
                        datas.clear();
                    }
                    datas.addAll(doneeIdData.getItems());
                    // The empty view is set only when the list has no rows after merging.
                    if (datas.size() == 0) {
                        doneIdChooseAdapter.setEmptyView(new EmptyView(ChooseDoneIdActivity.this));
                    }
                    if (doneeIdData.getParamValue() == 1) {
                        titleBar.setVisiableRightView();
                    } else {
                        titleBar.setGoneRightView();
                    }
                }
                doneIdChooseAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String msg, Exception e) {
                // Undoes the increment made by loadMore: if loading page 3 fails, PageIndex
                // returns to 2 so the next load-more retries page 3. Page 1 is never lowered.
                if (PageIndex > 1) {
                    PageIndex = PageIndex - 1;
                }
                TostUtil.show(msg);
            }

            @Override
            public void complite() {
                // Both indicators are finished because this callback is shared by refresh and
                // load-more requests alike.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }
        }, TAG);
    }

    private void getLvData() {
        // Every full reload starts from page 1, which in turn makes onSuccess clear the list.
        PageIndex = 1;
        getDoneeIdData();
    }

    private void loadMore() {
        // Increments before the request; a failed request steps PageIndex back.
        PageIndex = PageIndex + 1;
        getDoneeIdData();
    }

    @Override
    public void onClick(View v) {

    }
}

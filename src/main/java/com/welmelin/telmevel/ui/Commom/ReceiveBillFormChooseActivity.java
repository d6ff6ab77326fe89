/*
 * Shows a searchable, paged list of receipt forms from the server and lets the user pick one or
 * several. Intent extras fill taskId, chooseType and formListType before the base onCreate runs.
 * Refresh, load-more and search all go through getData, which replaces or extends the shared list
 * and then notifies the adapter. With chooseType 2, row taps toggle a check flag, rows whose task
 * id is listed in taskId start checked, and the Sure button returns the checked rows as the
 * activity result. With any other value, a tap posts the row on EventBus and closes the screen.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.MainLoadEntity;
import com.welmelin.telmevel.entity.ReceiveBillFormEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.ReceiveBillFormChooseAdapter;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.welmelin.telmevel.widget.SearchEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReceiveBillFormChooseActivity extends BaseActivity {
    SearchEditText setSearch;
    RecyclerView rvForms;
    SmartRefreshLayout srlLayout;
    /**
     * Last page that loaded successfully; load-more asks for pageIndex + 1. It changes only in
     * onSuccess, so a failed request leaves it alone: at 2, load-more keeps asking for 3 until 3
     * succeeds.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Rows shown by the adapter; the Sure button filters this same list by its check flag.
     */
    private ArrayList<ReceiveBillFormEntity> list;
    private ReceiveBillFormChooseAdapter adapter;
    /**
     * Comma-separated task ids of rows to pre-check in multi-select mode; null when the extra is
     * absent.
     */
    private String taskId;
    /**
     * 2 means multi-select. A missing extra in a present bundle gives 1, and no extras at all
     * leave 0, both single select.
     */
    private int chooseType;
    private int formListType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so these fields already hold their values during
        // any setup the base class runs.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            taskId = bundle.getString("ID");
            chooseType = bundle.getInt("ChooseType",1);
            formListType = bundle.getInt("FormlistType");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * context must be an Activity or the cast throws. Only multi-select answers through
     * onActivityResult; single select reports through EventBus.
     */
    public static void launchForResult(Context context, int chooseType, int formListType, String taskId, int requestCode) {
        Intent i = new Intent(context, ReceiveBillFormChooseActivity.class);
        i.putExtra("ID", taskId);
        i.putExtra("ChooseType", chooseType);
        i.putExtra("FormlistType", formListType);
        ((Activity) context).startActivityForResult(i,requestCode);
    }


    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_receive_bill_form_choose);
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzeshoukuandan));
        if (2 == chooseType){
            titleBar.setRightTextView(getString(R.string.sure));
            titleBar.setRigthViewClickListner(v -> {
                // Collects every checked row, including those pre-checked from taskId, and returns
                // them under DATA with RESULT_OK.
                List<ReceiveBillFormEntity> choosedList = Stream.of(list).filter(b -> b.isCheck()).toList();
                Intent i = new Intent();
                i.putParcelableArrayListExtra("DATA", (ArrayList) choosedList);
                setResult(Activity.RESULT_OK,i);
                finish();
            });
        }
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new ReceiveBillFormChooseAdapter(R.layout.item_form,list, taskId);
        rvForms.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvForms.addItemDecoration(new RecycleDrividerView(this, LinearLayoutManager.VERTICAL, R.drawable.divider_line_padding_left48));
        rvForms.setAdapter(adapter);
        adapter.bindToRecyclerView(rvForms);

        srlLayout.autoRefresh();
    }

    @Override
    public void initListener() {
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

        // Clearing the field or submitting reloads page 1 with the current text; typing alone
        // fetches nothing.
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
            public void editTextChange(String editTextChar) {

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 多选
                if (2 == chooseType){
                    // The flag is flipped on the row itself, and the full notify redraws its check
                    // state.
                    list.get(position).setCheck(!list.get(position).isCheck());
                    adapter.notifyDataSetChanged();
                    // 单选
                }else{
                    // Closes without setResult, so a caller waiting on launchForResult gets
                    // RESULT_CANCELED and must take the row from EventBus.
                    EventBus.getDefault().post(list.get(position));
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    public void getData(final int index) {
        NetAPI.getReceiveForms(setSearch.getText(), index, pageSize, formListType, new OkHttpHelper.DefaultCallBack(){

            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String t) {
                pageIndex = index;
                // The TypeToken subclass keeps the generic type so Gson builds
                // ReceiveBillFormEntity items; entity is raw, which is why items are iterated as
                // Object and cast.
                MainLoadEntity entity = new Gson().fromJson(t, new TypeToken<MainLoadEntity<ReceiveBillFormEntity>>() {
                }.getType());

                // Load-more is turned off once the page reaches the total page count. For
                // example, with 3 total pages, loading page 3 disables it.
                if (pageIndex >= entity.getTotalPages()) {
                    srlLayout.setEnableLoadMore(false);
                } else {
                    srlLayout.setEnableLoadMore(true);
                }

                // Page 1 replaces the rows so refresh and search don't stack on old results; later
                // pages append.
                if (pageIndex == 1) {
                    list.clear();
                }
                //对list进行处理
                if (taskId!=null && chooseType==2 && entity.getItems()!=null){
                    for (Object object:entity.getItems()) {
                        ReceiveBillFormEntity receiveBillFormEntity = (ReceiveBillFormEntity)object;
                        // The commas make the match whole-id only: with taskId "12,34" the text is
                        // ",12,34,", so task id 34 (",34,") matches but task id 3 (",3,") does
                        // not.
                        if (("," + taskId + ",").contains("," + receiveBillFormEntity.getTaskId() + ",")){
                            receiveBillFormEntity.setCheck(true);
                        }
                    }
                }
                // addAll is skipped when the response has no items, like the loop above.
                if (entity.getItems() != null) {
                    list.addAll(entity.getItems());
                }

                if (list.size() == 0) {
                    adapter.setEmptyView(R.layout.lv_emptyview);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String t, Exception e) {

            }

            @Override
            public void complite() {
                // Stops both indicators, whichever of refresh or load-more started this request.
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }
        },TAG);
    }
}

/*
 * Picks fee application forms from a paged, searchable server list, in single mode (ChooseType 1)
 * or multi mode (ChooseType 2). Type 1 queries by cost center and any other Type by user id and
 * list type; both go through getData with the shared callBack built in initData. In single mode a
 * tap returns that one form and posts it on EventBus; in multi mode taps toggle each form's check
 * flag and the title bar button returns all checked forms. Across page-1 reloads, multi mode
 * carries its selection in chooseId, a comma-separated id string that keepChecked rebuilds before
 * the list is cleared and onSuccess reapplies to fresh items.
 */
package com.welmelin.telmevel.ui.Commom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.FeeEntity;
import com.welmelin.telmevel.entity.FeeMainEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.FeeChooseAdapter;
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
 * 费用申请单选择
 */

public class FeeChooseActivity extends BaseActivity {

    /**
     * 1 selects the cost-center query in getData; any other value, including the default 0,
     * selects the user query.
     */
    private int type;
    /**
     * 返回选择的item
     */
    public static final String CHOOSE_ITEM="CHOOSEITEM";
    private String costCenterId;
    /**
     * 已经选中的id
     */
    private String chooseId;
    private int chooseType;// 1单选   2多选
    private int formListType;
    private String userId;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;
    EditText etSeachInput;
    ImageView ivDelete;
    private FeeChooseAdapter adapter;
    List<FeeEntity> list;
    /**
     * PageIndex is the page being requested, starting at 1; loadMore raises it before the request
     * and onErro lowers it again.
     */
    int PageIndex=1;
    int PageSize=20;
    /**
     * One callback serves every request, so getData depends on initData having built it.
     */
    OkHttpHelper.DefaultCallBack callBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        type=getIntent().getExtras().getInt("Type",0);
        chooseId = getIntent().getExtras().getString("ID");
        costCenterId = getIntent().getExtras().getString("CostCenterId");
        userId = getIntent().getExtras().getString("UserId");
        chooseType = getIntent().getExtras().getInt("ChooseType",1);
        formListType = getIntent().getExtras().getInt("ChooseListType",1);
        super.onCreate(savedInstanceState);
    }

    /**
     * Leaves Type unset, so type is 0 and getData uses the user query with the given list type.
     */
    public static void launchForResult(Activity from,String id,int chooseType,int chooseListType,String userId,int requestCode) {
        Intent starter = new Intent(from, FeeChooseActivity.class);
        starter.putExtra("ID", id);
        starter.putExtra("UserId", userId);
        starter.putExtra("ChooseType", chooseType);
        starter.putExtra("ChooseListType", chooseListType);
        from.startActivityForResult(starter, requestCode);
    }

    /**
     * Sets Type 1 for the cost-center query and leaves ChooseType unset, so this launch is always
     * single mode.
     */
    public static void launchForResult(Activity from,String chooseId,String costCenterId,int requestCode) {
        Intent starter = new Intent(from, FeeChooseActivity.class);
        starter.putExtra("ID", chooseId);
        starter.putExtra("Type", 1);
        starter.putExtra("CostCenterId", costCenterId);
        from.startActivityForResult(starter, requestCode);
    }
    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzefeiyongshenqingdan));
        if(2==chooseType){
            titleBar.setRightTextView(getString(R.string.sure));
            titleBar.setRigthViewClickListner(view -> {
                // Only forms present in the loaded list are returned; ids in chooseId whose forms
                // are not loaded are not part of the result.
                List<FeeEntity> listData = Stream.of(list).filter(t -> t.isCheck()).toList();
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra(CHOOSE_ITEM, (ArrayList<? extends Parcelable>) listData);
                setResult(RESULT_OK, intent);
                finish();
            });
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_fee_choose);
        findViewById(R.id.back).setVisibility(View.GONE);
        etSeachInput.setHint(getString(R.string.search));
        rvDatas.addItemDecoration(new RecycleDrividerView(this));
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // In multi mode the adapter gets 0 instead of chooseId, and selection is shown through
        // each item's check flag.
        adapter = new FeeChooseAdapter(list, 2 == chooseType ? "0" : chooseId);
        rvDatas.setAdapter(adapter);
        adapter.bindToRecyclerView(rvDatas);
        callBack=new OkHttpHelper.DefaultCallBack() {
            @Override
            public void onSuccess(String jsonStr) {
                // A null or empty body skips parsing, but the adapter is still notified below.
                if (!StringUtil.getInstance().isNullStr(jsonStr)) {
                    FeeMainEntity feeMainEntity=new Gson().fromJson(jsonStr,FeeMainEntity.class);
                    // Load-more stays on while pages remain; with 3 total pages it is on after
                    // page 2 and off after page 3.
                    srlLayout.setEnableLoadMore(PageIndex<feeMainEntity.getTotalPages());
                    if (PageIndex==1){
                        // keepChecked must run before clear, since it reads the check flags of the
                        // forms about to be dropped.
                        if (chooseType == 2) keepChecked();
                        list.clear();
                    }
                    //获取已选的数据
                    if (null != chooseId && chooseType == 2 && null != feeMainEntity.getItems()) {
                        for (FeeEntity temp : feeMainEntity.getItems()) {
                            // A task id is matched whole against the comma-separated chosen ids.
                            if (("," + chooseId + ",").contains("," + temp.getTaskId() + ",")) {
                                temp.setCheck(true);
                            }
                        }
                    }
                    if (null != feeMainEntity.getItems()) list.addAll(feeMainEntity.getItems());
                    if(null==list||list.size()==0)  adapter.setEmptyView(new EmptyView(FeeChooseActivity.this));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void start() {

            }

            @Override
            public void complite() {
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }

            @Override
            public void onErro(String erro, Exception e) {
                // Undoes the increment from loadMore so the next load-more retries the same page;
                // page 1 is never lowered.
                if (PageIndex > 1) PageIndex--;
            }
        };
    }

    @Override
    public void initListener() {
       ivDelete.setOnClickListener(FeeChooseActivity.this);
        etSeachInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field reloads page 1 at once; non-empty text waits for the search
                // action or Enter.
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
        // autoRefresh comes after the listener is set, so it triggers onRefresh and the first
        // page-1 load.
        srlLayout.autoRefresh();
        adapter.setOnItemClickListener((adapter, view, i) -> {
            if (2 == chooseType) {
                // Toggling only flips the item's flag; chooseId catches up in keepChecked at the
                // next page-1 load.
                list.get(i).setCheck(!list.get(i).isCheck());
                this.adapter.notifyDataSetChanged();
            } else {
                Intent intent = new Intent();
                // The literal key has the same value as CHOOSE_ITEM; the same form is also posted
                // to EventBus subscribers.
                intent.putExtra("CHOOSEITEM", list.get(i));
                setResult(RESULT_OK, intent);
                EventBus.getDefault().post(list.get(i));
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_delete:
                // setText empties the field, which also makes the text watcher call getLvData, so
                // page 1 is requested from both places.
                etSeachInput.setText("");
                getLvData();
                break;
        }
    }

    private void getLvData() {
        PageIndex=1;
        getData();
    }

    /**
     * Merges the current check flags into chooseId: ids from chooseId are kept, and each loaded
     * form's id is removed and added back only if it is checked. For example, chooseId 5,7 with
     * form 7 unchecked and form 9 checked gives ids [5,7], then [5], then [5,9], stored as 5,9.
     */
    private void keepChecked() {
        List<String> ids = new ArrayList<>();
        if (null != chooseId) {
            for (String id : chooseId.split(",")) {
                if (!id.isEmpty()) ids.add(id);
            }
        }
        for (FeeEntity temp : list) {
            String id = String.valueOf(temp.getTaskId());
            // The loop removes every copy of the id, so duplicates in chooseId collapse to at most
            // one.
            while (ids.remove(id)) { }
            if (temp.isCheck()) ids.add(id);
        }
        chooseId = TextUtils.join(",", ids);
    }

    private void loadMore() {
        // PageIndex is bumped before the request and rolled back in onErro if the request fails.
        PageIndex++;
        getData();
    }

  /**
   * Each request uses the current search text and PageIndex; the cost-center id is converted
   * through StringUtil.getIntString for the Type 1 query.
   */
  public void getData(){
      String searchStr=etSeachInput.getText().toString();
      if(type==1){
          NetAPI.getFeeList(PageIndex,PageSize,StringUtil.getIntString(costCenterId),searchStr,callBack,TAG);
      }else {
          NetAPI.getFeeList(PageIndex,PageSize,searchStr,formListType,userId,callBack,TAG);
      }
  }

}

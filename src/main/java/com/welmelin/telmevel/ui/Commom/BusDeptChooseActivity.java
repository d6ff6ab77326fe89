/*
 * Shows a paged, searchable list of business departments from the server and returns either one
 * chosen department or a set of checked ones to the caller. The launch helpers put the mode
 * (CHOOSE_TYPE 0 or 1) and either a task id or a comma-separated id string into the extras, and
 * onCreate reads them. Search edits, the delete icon and pull-to-refresh call getLvData, which
 * goes back to page 1, while load-more moves to the next page; both end in getBusDept, whose
 * success callback replaces or extends datas, the list shared with the adapter. In multi mode each
 * response re-runs setDefaultChoose to pre-check the passed ids, and the title-bar confirm button
 * returns deptList.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.BusDeptEntity;
import com.welmelin.telmevel.entity.BusDeptMainEntity;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.BusDeptChooseAdapter;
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
 * 选择业务部门
 */
public class BusDeptChooseActivity extends BaseActivity {
    /**
     * Key under which launchForResults passes the comma-separated id string; being private, only
     * the launch helpers of this class write it.
     */
    private static final String IDS_STR = "IDS_STR";
    /**
     * Result extra that carries the single tapped department in mode 0; CHOOSEITEMS carries the
     * checked list in mode 1.
     */
    public static final String CHOOSEITEM = "CHOOSEITEM";
    /**
     * Mode key: 0 returns the tapped item and closes, 1 toggles check marks and returns them
     * through the confirm button.
     */
    public static final String CHOOSE_TYPE = "CHOOSE_TYPE";
    public static final String CHOOSEITEMS = "CHOOSEITEMS";
    EditText etSeachInput;
    ImageView ivDelete;
    RecyclerView rvDatas;
    SmartRefreshLayout srlLayout;

    /**
     * Built in initData over the same datas list that getBusDept fills, so it shows new pages once
     * notifyDataSetChanged is called.
     */
    BusDeptChooseAdapter busAdapter;

    //传过来的ID
    private int taskId;
    //选择返回类型
    private int chooseType = 0;
    //当前页
    int PageIndex = 1;
    //每页大小
    int PageSize = 20;
    //获取数据存放
    List<BusDeptEntity> datas;
    //选择的数据集合
    List<BusDeptEntity> deptList = new ArrayList<>();

    /**
     * Filled only when chooseType is 1, and setDefaultChoose is only called in that mode.
     */
    private String[] ids_List;
    //已标记过的传入ID
    private List<Integer> appliedIds = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so chooseType and taskId are already set for
        // anything the base class runs while creating the screen.
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is absent, so a screen started through launch, which never
        // puts CHOOSE_TYPE, runs in single-pick mode.
        chooseType = bundle.getInt(BusDeptChooseActivity.CHOOSE_TYPE);
        if (chooseType == 1) {
            String temp = bundle.getString(IDS_STR);
            // For example "3,7" becomes {"3","7"}.
            ids_List = temp.split(",");
        }
        if (bundle != null) {
            taskId = bundle.getInt("ID");

        }
        super.onCreate(savedInstanceState);


    }

    /**
     * Starts the screen without a result request. Because the mode defaults to 0, a tap still
     * posts the department on EventBus before finishing.
     */
    public static void launch(Context context, int taskId) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("ID", taskId);
        Intent intent = new Intent(context, BusDeptChooseActivity.class);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    //返回单个值
    public static void launchForResult(Activity context, int taskId, int requestCode) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("ID", taskId);
        mBundle.putInt(BusDeptChooseActivity.CHOOSE_TYPE, 0);
        Intent intent = new Intent(context, BusDeptChooseActivity.class);
        intent.putExtras(mBundle);
        context.startActivityForResult(intent, requestCode);
    }
    //返回多个值
    public static void launchForResults(Activity context, String id, int requestCode) {
        // Multi mode passes only the id string; no "ID" is put, so taskId stays 0 for the adapter.
        Bundle mBundle = new Bundle();
        mBundle.putString(BusDeptChooseActivity.IDS_STR, id);
        mBundle.putInt(BusDeptChooseActivity.CHOOSE_TYPE, 1);

        Intent intent = new Intent(context, BusDeptChooseActivity.class);
        intent.putExtras(mBundle);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzeyewubumen));
        // Only multi mode gets a confirm button; single mode returns on the first tap instead.
        if (chooseType == 1) {

            titleBar.setRightTextView(getString(R.string.sure));
            titleBar.setRigthViewClickListner(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The cast holds because deptList is created as an ArrayList. Items come back
                    // in the order they were checked, with pre-checked ids first as they appeared
                    // on loaded pages.
                    bundle.putParcelableArrayList(CHOOSEITEMS,(ArrayList<? extends Parcelable>) deptList);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void initView() {
        setContentViewMy(R.layout.activity_bus_dept_choose);
        //搜索界面不需要
        findViewById(R.id.back).setVisibility(View.GONE);
        // Sets the hint of the bound search field and a vertical list with a divider on each row.
        etSeachInput.setHint(getString(R.string.search));
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));
    }

    @Override
    public void initData() {


        datas = new ArrayList<>();
        // The adapter receives this exact list instance, and getBusDept only clears and extends it
        // in place and never reassigns it.
        busAdapter = new BusDeptChooseAdapter(datas, taskId);
        rvDatas.setAdapter(busAdapter);
        busAdapter.bindToRecyclerView(rvDatas);


    }

    //设置选择值
    private void setDefaultChoose() {

        // Joining the ids detects an input that holds no digits at all: an empty caller string
        // splits to one empty element, temp stays empty and the method returns before
        // Integer.parseInt could throw on it.
        String temp = "";
        for (String id : ids_List) {
            temp += id;
        }

        if (temp.isEmpty()) {
            return;
        }
        // Runs after every page load; each passed id is applied only once.
        if (datas != null && datas.size() > 0) {
            for (BusDeptEntity entity : datas) {
                for (String id : ids_List) {
                    int id_int = Integer.parseInt(id);
                    // appliedIds stops a department the user has since unchecked from being
                    // checked again when a refresh reloads it. Example: ids "3,7" and page 1 holds
                    // 3, so 3 is checked and recorded; the user unchecks it; after pull-to-refresh
                    // the new entity for 3 stays unchecked. An id that is not a number makes
                    // parseInt throw here.
                    if (entity.getId() == id_int && !entity.isCheck() && !appliedIds.contains(id_int)) {
                        entity.setCheck(true);
                        deptList.add(entity);
                        appliedIds.add(id_int);
                    }
                }
            }
        }

    }

    @Override
    public void initListener() {
        // A click on the delete icon goes to onClick below.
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
                // The delete icon shows only while there is text. Clearing the field reloads page
                // 1 with an empty search string.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                    //清空编辑框，自动刷新
                    getLvData();
                }
            }
        });
        etSeachInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the keyboard's search action and a hardware Enter key; event is
                // null for plain IME actions, hence the check. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 搜索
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
        // Triggers onRefresh, which loads the first page when the screen opens.
        srlLayout.autoRefresh();


        busAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In mode 0 the same entity goes back both as the CHOOSEITEM result and as an
                // EventBus post, so callers started with plain launch still receive it.
                if (chooseType == 0) {
                    Intent intent = new Intent();
                    intent.putExtra(CHOOSEITEM, datas.get(position));
                    setResult(RESULT_OK, intent);
                    EventBus.getDefault().post(datas.get(position));
                    finish();
                } else if (chooseType == 1) {
                    // Flips the check mark and keeps deptList in step: an item that was checked is
                    // removed, one that was unchecked is added.
                    boolean isCheck = datas.get(position).isCheck();
                    datas.get(position).setCheck(!isCheck);
                    if (isCheck) {
                        deptList.remove(datas.get(position));
                    } else {
                        deptList.add(datas.get(position));
                    }
                    adapter.notifyDataSetChanged();
                }


            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the delete icon is handled; other ids fall through.
        switch (v.getId()) {
            case R.id.iv_delete:
                etSeachInput.setText("");
                getLvData();
                break;
        }
    }

    private void getLvData() {

        // Going back to page 1 makes the success callback clear datas before adding, so the list
        // is replaced rather than extended.
        PageIndex = 1;
        getBusDept();
    }

    private void loadMore() {
        // If this request fails, onErro steps the index back so the next load-more asks for the
        // same page.
        PageIndex = PageIndex + 1;
        getBusDept();
    }

    public void getBusDept() {
        // The current search text is sent with every page, so paging stays inside the active
        // filter.
        String searchStr = etSeachInput.getText().toString();
        NetAPI.getBusDept(PageIndex, PageSize, searchStr, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String json) {
                // On an empty response nothing is parsed, but the mode-1 marking and the adapter
                // refresh below still run.
                if (!StringUtil.getInstance().isNullStr(json)) {
                    BusDeptMainEntity data = new Gson().fromJson(json, BusDeptMainEntity.class);
                    // Load-more stays enabled only while pages remain: page 2 of 3 enables it,
                    // page 3 of 3 disables it.
                    srlLayout.setEnableLoadMore(PageIndex < data.getTotalPages());

                    // Page 1 replaces the list; later pages append to it.
                    if (PageIndex == 1) {
                        datas.clear();
                    }
                    datas.addAll(data.getItems());
                    // The placeholder is set only when nothing at all has been loaded.
                    if (datas.size() <= 0) {
                        busAdapter.setEmptyView(new EmptyView(BusDeptChooseActivity.this));
                    }
                }
                if (chooseType == 1) {
                    //标记传入的已选部门
                    setDefaultChoose();
                }
                busAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErro(String msg, Exception e) {
                // Undoes the increment from loadMore; page 1 is never decremented.
                if (PageIndex > 1) {
                    PageIndex = PageIndex - 1;
                }
            }

            @Override
            public void complite() {
                // Both indicators are stopped, because this callback cannot tell whether a refresh
                // or a load-more started the request.
                srlLayout.finishLoadMore();
                srlLayout.finishRefresh();
            }
        }, TAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

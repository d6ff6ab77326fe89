/*
 * Lets the user pick one or several clients from a searchable, paged list and hands the choice
 * back to the caller. Launch extras set taskId, the selection mode and, for mode 3, the sales user
 * ID. getLvData restarts at page 1 and loadMore advances PageIndex; each then calls getSealData
 * for mode 3 or getData otherwise, and both fill the shared list that ClientChooseAdapter shows.
 * In mode 1 a tap returns the single client at once; in modes 2 and 3 taps toggle a flag, and the
 * confirm button returns the flagged clients as ClientFromEntity items. The list also reloads
 * after request codes 1 or 2 return and when a ResultOkEvent is delivered.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.appcommon.Application;
import com.welmelin.telmevel.base.BaseActivity;
import com.welmelin.telmevel.config.NetAPI;
import com.welmelin.telmevel.entity.ClientEntity;
import com.welmelin.telmevel.entity.ClientFromEntity;
import com.welmelin.telmevel.event.ResultOkEvent;
import com.welmelin.telmevel.http.OkHttpHelper;
import com.welmelin.telmevel.ui.Commom.adapter.ClientChooseAdapter;
import com.welmelin.telmevel.ui.my.financialsetting.AddOrUpdateClientActivity;
import com.welmelin.telmevel.ui.my.financialsetting.ClientActivity;
import com.welmelin.telmevel.utils.TostUtil;
import com.welmelin.telmevel.widget.EmptyView;
import com.welmelin.telmevel.widget.RecycleDrividerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientChooseActivity extends BaseActivity {

    private String taskId;
    private List<ClientEntity.ClientMain> list;
    EditText etSeachInput;
    RecyclerView rvDatas;
    ImageView ivDelete;
    Button btnAdd;
    Button btnSure;
    ImageView back;
    SmartRefreshLayout srlLayout;
    /**
     * 1-based page number shared by getData and getSealData; getLvData resets it and loadMore
     * raises it before each request.
     */
    int PageIndex = 1;
    int PageSize = 20;
    private ClientChooseAdapter adapter;
    /**
     * Extra key for the result: one parcelable client in mode 1, or a parcelable list of
     * ClientFromEntity in modes 2 and 3.
     */
    public static final String CHOOSEITEM = "CHOOSEITEM";
    private int clientCodeIsSystem;//客户编码是否自动生成
    private int type = 1;//1单选，2多选，3按用户ID查询的多选
    private String userId;//按销售查询客户时的用户ID


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so type, taskId and userId already hold them when
        // the base class's onCreate runs. Without extras, type stays 1 and the strings stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getString("ID");
            type = bundle.getInt("TYPE", 1);
            userId = bundle.getString("USERID");
        }

        super.onCreate(savedInstanceState);

    }

    /**
     * No TYPE extra is put, so the screen opens in single-choice mode.
     */
    public static void launch(Context context, String taskId) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", taskId);
        Intent intent = new Intent(context, ClientChooseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launch(Context context, String taskId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", taskId);
        bundle.putInt("TYPE", type);
        Intent intent = new Intent(context, ClientChooseActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 客户选择页面
     */
    public static void launchForResult(Activity activity, String taskId, int request) {
        // Without TYPE or USERID extras the screen starts in mode 1 with a null userId.
        Bundle bundle = new Bundle();
        bundle.putString("ID", taskId);
        Intent intent = new Intent(activity, ClientChooseActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, request);
    }

    /**
     * 客户选择页面，指定类型和用户ID
     */
    public static void launchForResult(Activity activity, int type, String taskId, String userId, int request) {
        // Of these launchers, only this one passes USERID, which getSealData uses when type is 3.
        Bundle bundle = new Bundle();
        bundle.putString("ID", taskId);
        bundle.putInt("TYPE", type);
        bundle.putString("USERID", userId);
        Intent intent = new Intent(activity, ClientChooseActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, request);
    }

    @Override
    protected String getTag() {
        return getLocalClassName();
    }

    @Override
    protected void initTitle() {
        titleBar.setTitle(getString(R.string.xuanzekehu));
        titleBar.setRightTextView(getString(R.string.guanli));
        // The manage entry opens ClientActivity; getData or getSealData hides it again when the
        // server's paramValue is not 1.
        titleBar.setRigthViewClickListner(view -> ClientActivity.launch(ClientChooseActivity.this,1));
    }


    @Override
    public void initView() {

        setContentViewMy(R.layout.activity_client_choose);
        back.setVisibility(View.GONE);
        etSeachInput.setHint(R.string.search);
        ivDelete.setVisibility(View.GONE);
        // Only the multi-choice modes show the confirm button, which gathers the flagged rows in
        // onClick.
        if (type == 2 || type == 3) {
            btnSure.setVisibility(View.VISIBLE);
        }
        rvDatas.setLayoutManager(new LinearLayoutManager(this));
        rvDatas.addItemDecoration(new RecycleDrividerView(this, R.drawable.divider_line_padding_left48));

    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new ClientChooseAdapter(list, taskId);
        rvDatas.setAdapter(adapter);
        adapter.bindToRecyclerView(rvDatas);
    }

    @Override
    public void initListener() {
        ivDelete.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        etSeachInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only toggles the clear icon. A search is sent when the keyboard's search
                // action or Enter fires, and clearing the text reloads the full first page.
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
                // event can be null for IME actions, so it is checked before its key code is read;
                // returning true marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PageIndex = 1;
                    getLvData();
                    return true;
                }
                return false;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mode 1 returns the tapped client both as the activity result and as an EventBus
                // post, then closes.
                if (type == 1) {
                    Intent intent = new Intent();
                    intent.putExtra(CHOOSEITEM, (Parcelable) list.get(position));
                    setResult(RESULT_OK, intent);
                    EventBus.getDefault().post(list.get(position));
                    finish();
                } else if (type == 2 || type == 3) {
                    // Modes 2 and 3 only flip the row's chosen flag and redraw; nothing is
                    // returned until the confirm button is pressed.
                    list.get(position).setIschoose(!list.get(position).ischoose());
                    adapter.notifyDataSetChanged();
                }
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
        // The refresh listener is set before autoRefresh, so the first page loads through
        // onRefresh and getLvData.
        srlLayout.autoRefresh();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Setting empty text also runs the empty branch of afterTextChanged, which calls
                // getLvData as well.
                etSeachInput.setText("");
                getLvData();
                break;
            case R.id.btn_add:
                //新增客户
                AddOrUpdateClientActivity.launch(ClientChooseActivity.this,0,1,clientCodeIsSystem);
                break;
            case R.id.btn_sure:
                // Every selected client is stamped with the logged-in user's ID as the requestor.
                int id = Application.getApplication().getUserInfoEntity().getUserId();
                List<ClientEntity.ClientMain> listClient = new ArrayList<>();
                // Selection state lives on the list entries, so only clients loaded so far can be
                // returned. A page-1 reload clears the list and fills it with freshly parsed
                // entries, so earlier flags go with the old entries.
                for (ClientEntity.ClientMain clientMain : list) {
                    if (clientMain.ischoose()) {
                        listClient.add(clientMain);
                    }
                }
                List<ClientFromEntity> clientFromEntities = new ArrayList<>();
                for (ClientEntity.ClientMain clientMain : listClient) {
                    ClientFromEntity fromEntity = new ClientFromEntity();
                    fromEntity.setClientId(clientMain.getId());
                    fromEntity.setClientName(clientMain.getName());
                    fromEntity.setRequestorUserId(id);
                    clientFromEntities.add(fromEntity);
                }
                Intent intent = new Intent();
                // The cast holds because clientFromEntities is created as an ArrayList; an empty
                // selection still returns RESULT_OK with an empty list.
                intent.putParcelableArrayListExtra(CHOOSEITEM, (ArrayList<? extends Parcelable>) clientFromEntities);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 and 2 reload from page 1 whatever the result code is, so a cancelled
        // child screen also triggers a reload.
        if (requestCode == 1 || requestCode == 2) {
            getLvData();
        }
    }

    /**
     * Delivered on the main thread; any ResultOkEvent reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultOk(ResultOkEvent event) {
        getLvData();
    }

    private void getLvData() {
        PageIndex = 1;
        // Mode 3 lists the clients of the sales user given by userId; every other mode uses the
        // general client list.
        if(type == 3)
            getSealData();
        else
            getData();
    }

    private void loadMore() {
        // PageIndex moves forward before the call; a failed load steps it back again.
        PageIndex++;
        if(type == 3)
            getSealData();
        else
            getData();
    }

    private void getData() {

        String clientName = etSeachInput.getText().toString();
        NetAPI.getClients(clientName, PageIndex, PageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                ClientEntity entity = new Gson().fromJson(result, ClientEntity.class);
                // A null parse result leaves the list, buttons and load-more state unchanged;
                // complite still ends the spinners.
                if(entity!=null){
                    clientCodeIsSystem = entity.getClientCodeIsSystem();
                    // A paramValue of 1 enables adding clients; any other value hides the add
                    // button and the title bar's manage entry.
                    if(entity.getParamValue()==1){
                        btnAdd.setVisibility(View.VISIBLE);
                    }else{
                        btnAdd.setVisibility(View.GONE);
                        titleBar.setGoneRightView();
                    }
                    // Load-more stays on while pages remain: page 1 of 3 enables it, and page 3 of
                    // 3 turns it off.
                    srlLayout.setEnableLoadMore(PageIndex < entity.getTotalPages());
                    if (PageIndex == 1)
                        list.clear();
                    list.addAll(entity.getItems());
                    // The empty view is attached only when the returned page has no items.
                    if(entity.getItems().size()==0){

                        adapter.setEmptyView(new EmptyView(ClientChooseActivity.this));
                    }
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onErro(String erromsg, Exception exception) {
                TostUtil.show(erromsg);
                // Undoes loadMore's increment. Page 1 is never lowered, so a failed refresh keeps
                // PageIndex at 1.
                if (PageIndex > 1) {
                    PageIndex--;
                }
            }

            @Override
            public void complite() {
                // Both indicators are finished because this callback does not know whether a
                // refresh or a load-more started the request.
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }
        }, TAG);
    }

    private void getSealData() {
        String clientName = etSeachInput.getText().toString();
        // Same response handling as getData; only the request differs, listing the clients of
        // userId with the same name filter and paging.
        NetAPI.getClientListBySalesId(userId, clientName, PageIndex, PageSize, new OkHttpHelper.DefaultCallBack() {
            @Override
            public void start() {

            }

            @Override
            public void onSuccess(String result) {
                ClientEntity entity = new Gson().fromJson(result, ClientEntity.class);
                if(entity!=null){
                    clientCodeIsSystem = entity.getClientCodeIsSystem();
                    if(entity.getParamValue()==1){
                        btnAdd.setVisibility(View.VISIBLE);
                    }else{
                        btnAdd.setVisibility(View.GONE);
                        titleBar.setGoneRightView();
                    }
                    srlLayout.setEnableLoadMore(PageIndex < entity.getTotalPages());
                    if (PageIndex == 1)
                        list.clear();
                    list.addAll(entity.getItems());
                    if(entity.getItems().size()==0){

                        adapter.setEmptyView(new EmptyView(ClientChooseActivity.this));
                    }
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onErro(String erromsg, Exception exception) {
                TostUtil.show(erromsg);
                if (PageIndex > 1) {
                    PageIndex--;
                }
            }

            @Override
            public void complite() {
                srlLayout.finishRefresh();
                srlLayout.finishLoadMore();
            }
        }, TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
